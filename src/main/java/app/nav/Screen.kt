package app.nav

/**
 * The route that the splash screen sends a logged-in user on to: the home pager at a tab.
 */
sealed class Screen(val route: String) {
    object MainHome : Screen("Home") {
        fun createRoute(tab: HomeTab, headerType: HomeHeaderType): String = "$route?tabDestination=${tab.route}"
    }
}

/**
 * A tab of the home pager, by the route name that selects it.
 */
enum class HomeTab(val route: String) {
    MINI_GAME("home"),
}

/**
 * The header that the home pager shows above its tabs.
 */
enum class HomeHeaderType {
    WORD_BOOK,
}
