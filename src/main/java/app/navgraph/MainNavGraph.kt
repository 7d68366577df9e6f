/*
 * Registers the main graph's routes when the graph is invoked as a NavGraphBuilder block. Most
 * routes go through destination(), which renders NavDestinationContent at a fixed index. A few go
 * through the private route(), which renders NavRouteContent with a NavRouteContent.KIND_*
 * constant. MyPageModify, CategorySelectPageForFirstUser and the home route call composable
 * directly. The home content is built once per invoke from tabDestinationContent and
 * pendingUriState, so every home entry shares that state.
 */
package app.navgraph

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.fortune.tabDestinationContent
import com.melsanix.voca.inapp.post.addPostBoxGraph

/**
 * The main navigation graph: every route that the app navigates to, bound to the screen that
 * shows it. The home route reads the tab that [pendingUriState] remembers.
 */
class MainNavGraph(
    private val navController: NavHostController,
    private val pendingUriState: MutableState<Pair<String?, String?>>,
) : (NavGraphBuilder) -> Unit {

    /**
     * Registration order does not choose the start destination; the NavHost's startDestination
     * does, and it must equal one of these route strings exactly, pattern included.
     */
    override fun invoke(builder: NavGraphBuilder) {
        builder.destination(navController, "Splash", 17)
        builder.destination(navController, "Tutorial", 19)
        builder.route("Login", NavRouteContent.KIND_LOGIN)
        // The token is a required path segment, so a caller navigates to e.g. "Signup/abc"; a bare
        // "Signup" matches no route.
        builder.route("Signup/{token}", NavRouteContent.KIND_SIGN_UP, listOf(navArgument("token", StringArgSpec)))
        builder.route("PermissionCheck/{token}", NavRouteContent.KIND_LOCK, listOf(navArgument("token", StringArgSpec)))
        // The home pager falls back to the last route that the destination listener stored.
        @Suppress("UNCHECKED_CAST")
        val homeContent = tabDestinationContent(navController, pendingUriState as MutableState<Pair<*, String>>)
        // tabDestination is a query parameter, so both "Home" and "Home?tabDestination=home" (what
        // Screen.MainHome.createRoute builds for HomeTab.MINI_GAME) open this entry; homeContent
        // is the value built above, not rebuilt per entry.
        builder.composable(
            "Home?tabDestination={tabDestination}",
            listOf(navArgument("tabDestination", NullableStringArgSpec)),
        ) { entry -> homeContent(entry) }
        builder.route("BenefitPage", NavRouteContent.KIND_BENEFITS)
        builder.route("FortuneStarNewUserPage", NavRouteContent.KIND_FORTUNE_STAR_BENEFIT)
        // showBottomSheet is a path segment, so the route is navigated as e.g.
        // "FortuneStarOldUserPage/true".
        builder.route(
            "FortuneStarOldUserPage/{showBottomSheet}",
            NavRouteContent.KIND_FORTUNE_STAR_DETAIL,
            listOf(navArgument("showBottomSheet", BooleanArgSpec)),
        )
        // uri and title are both path segments, so a uri that contains '/' must be encoded before
        // it goes into the route, or the route will not match.
        builder.destination(navController, "WebView/{uri}/{title}", 0, listOf(navArgument("uri", NullableStringArgSpec), navArgument("title", StringArgSpec)))
        builder.destination(navController, "CashHistory", 15)
        builder.destination(navController, "InviteFriends", 21)
        builder.destination(navController, "Shopping", 28)
        builder.destination(navController, "ShoppingDetail", 11)
        builder.destination(navController, "Coupon", -1)
        builder.destination(navController, "CouponDetail", 12)
        builder.destination(navController, "AlarmListPage", 27)
        builder.destination(navController, "LanreRix", 6)
        // LockscreenNavGraph registers the same route names with other indexes (LanreRixDetail 7
        // there, 9 here), so changing an index in one graph does not carry over to the other.
        builder.destination(navController, "LanreRixDetail", 9)
        builder.destination(navController, "StudyChart", 10)
        builder.destination(navController, "LockscreenBackgroundSetting", 25)
        builder.destination(navController, "LockscreenPreview", 26)
        builder.destination(navController, "TTSSpeedSettingPage", 24)
        builder.destination(navController, "LockscreenSettingPage", 18)
        builder.destination(navController, "StudyCategorySetting", 20)
        builder.destination(navController, "MyPage", 13)
        // This call and CategorySelectPageForFirstUser skip the index table and call their screens
        // directly with navController.
        builder.composable("MyPageModify") { com.melsanix.voca.inapp.home.setting.MyPageModifyScreen(navController) }
        builder.destination(navController, "SecessionPage", 14)
        builder.destination(navController, "NotificationSetting", 22)
        // The post-box routes come from the same call that LockscreenNavGraph makes.
        builder.addPostBoxGraph(navController)
        // The first user's course page (SettingScreenKt2 goes there after a login).
        builder.composable("CategorySelectPageForFirstUser") { com.melsanix.voca.inapp.home.setting.StudyCategoryPage(navController) }
    }


    /**
     * Arguments default to none for routes without placeholders; kind goes to NavRouteContent
     * unchanged.
     */
    private fun NavGraphBuilder.route(route: String, kind: Int, arguments: List<NamedNavArgument> = emptyList()) {
        composable(route, arguments) { entry ->
            NavRouteContent(navController, kind)(entry)
        }
    }
}

/** Binds [route] to the screen that [NavDestinationContent] shows at [index]. */
internal fun NavGraphBuilder.destination(
    navController: NavHostController,
    route: String,
    index: Int,
    arguments: List<NamedNavArgument> = emptyList(),
) {
    // A new NavDestinationContent is constructed on each composition of the entry; index is passed
    // as given, with no range check here.
    composable(route, arguments) { entry ->
        NavDestinationContent(navController, index).renderDestination(entry)
    }
}
