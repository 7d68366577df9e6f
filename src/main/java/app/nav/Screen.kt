package app.nav

/**
 * The routes that the splash screen sends a user on to: the intro tutorial, the login that creates
 * the user's base info (permissions are asked after it), and the home pager at a tab.
 */
sealed class Screen(val route: String) {
    object Tutorial : Screen("Tutorial")

    object BaseInfoCreate : Screen("Login")

    object Permission : Screen("Login")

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
