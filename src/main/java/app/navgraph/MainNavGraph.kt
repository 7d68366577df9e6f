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

    override fun invoke(builder: NavGraphBuilder) {
        builder.destination("Splash", 17)
        builder.destination("Tutorial", 19)
        builder.route("Login", NavRouteContent.KIND_LOGIN)
        builder.route("Signup/{token}", NavRouteContent.KIND_SIGN_UP, listOf(navArgument("token", StringArgSpec)))
        builder.route("PermissionCheck/{token}", NavRouteContent.KIND_LOCK, listOf(navArgument("token", StringArgSpec)))
        // The home pager falls back to the last route that the destination listener stored.
        @Suppress("UNCHECKED_CAST")
        val homeContent = tabDestinationContent(navController, pendingUriState as MutableState<Pair<*, String>>)
        builder.composable(
            "Home?tabDestination={tabDestination}",
            listOf(navArgument("tabDestination", NullableStringArgSpec)),
        ) { entry -> homeContent(entry) }
        builder.route("BenefitPage", NavRouteContent.KIND_BENEFITS)
        builder.route("FortuneStarNewUserPage", NavRouteContent.KIND_FORTUNE_STAR_BENEFIT)
        builder.route(
            "FortuneStarOldUserPage/{showBottomSheet}",
            NavRouteContent.KIND_FORTUNE_STAR_DETAIL,
            listOf(navArgument("showBottomSheet", BooleanArgSpec)),
        )
        builder.destination("WebView/{uri}/{title}", 0, listOf(navArgument("uri", NullableStringArgSpec), navArgument("title", StringArgSpec)))
        builder.destination("CashHistory", 15)
        builder.destination("InviteFriends", 21)
        builder.destination("Shopping", 28)
        builder.destination("ShoppingDetail", 11)
        builder.destination("Coupon", -1)
        builder.destination("CouponDetail", 12)
        builder.destination("AlarmListPage", 27)
        builder.destination("LanreRix", 6)
        builder.destination("LanreRixDetail", 9)
        builder.destination("StudyChart", 10)
        builder.destination("LockscreenBackgroundSetting", 25)
        builder.destination("LockscreenPreview", 26)
        builder.destination("TTSSpeedSettingPage", 24)
        builder.destination("LockscreenSettingPage", 18)
        builder.destination("StudyCategorySetting", 20)
        builder.destination("MyPage", 13)
        builder.destination("SecessionPage", 14)
        builder.destination("NotificationSetting", 22)
        builder.addPostBoxGraph(navController)
    }

    private fun NavGraphBuilder.destination(route: String, index: Int, arguments: List<NamedNavArgument> = emptyList()) {
        composable(route, arguments) { entry ->
            NavDestinationContent(navController, index).renderDestination(entry)
        }
    }

    private fun NavGraphBuilder.route(route: String, kind: Int, arguments: List<NamedNavArgument> = emptyList()) {
        composable(route, arguments) { entry ->
            NavRouteContent(navController, kind)(entry)
        }
    }
}
