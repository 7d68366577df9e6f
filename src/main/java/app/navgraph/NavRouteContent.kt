package app.navgraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.fortune.FortuneStarScreen
import app.links.InviteScreen
import app.login.LoginScreen
import app.signin.OnboardingScreen
import app.signin.SignupScreen
import app.lanrerix.ui.LanreRixFilterSheet
import com.melsanix.voca.inapp.benefit.BenefitPage

/**
 * Renders the screen content for a route entry; [kind] selects which screen is shown.
 */
class NavRouteContent(
    private val navController: NavHostController,
    private val kind: Int,
) {
    /**
     * Lets an instance be passed wherever a function taking the back stack entry is expected.
     */
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        content(backStackEntry)
    }

    @Composable
    fun content(backStackEntry: NavBackStackEntry) {
        // Any kind outside 0..6 falls through to LanreRixFilterSheet, so a mistyped kind shows
        // that sheet without any error.
        when (kind) {
            KIND_LOGIN -> LoginScreen(navController = navController)
            // Both values are null when the entry has no arguments bundle or the key is absent.
            KIND_INVITE -> InviteScreen(
                navController = navController,
                url = backStackEntry.arguments?.getString("uri"),
                label = backStackEntry.arguments?.getString("title")
            )
            KIND_BENEFITS -> BenefitPage(controller = navController)
            KIND_FORTUNE_STAR_BENEFIT -> FortuneStarScreen(controller = navController)
            KIND_FORTUNE_STAR_DETAIL -> {
                // Defaults to false when the entry has no arguments bundle.
                val showBottomSheet = backStackEntry.arguments?.getBoolean("showBottomSheet") ?: false
                FortuneStarScreen(navController = navController, showBottomSheet = showBottomSheet)
            }
            // KIND_LOCK passes the "token" argument (where the user came from) to the permission
            // pages, and KIND_SIGN_UP to the sign-up pages (a new user's provider token), null if absent.
            KIND_LOCK -> OnboardingScreen.Content(
                navController = navController,
                appVersionName = backStackEntry.arguments?.getString("token").orEmpty()
            )
            KIND_SIGN_UP -> SignupScreen(
                navController = navController,
                referralCode = backStackEntry.arguments?.getString("token")
            )
            else -> LanreRixFilterSheet(navController = navController)
        }
    }

    /**
     * These values must stay distinct; a shared value would make the later branch unreachable.
     */
    companion object {
        const val KIND_LOGIN = 0
        const val KIND_INVITE = 1
        const val KIND_BENEFITS = 2
        const val KIND_FORTUNE_STAR_BENEFIT = 3
        const val KIND_FORTUNE_STAR_DETAIL = 4
        const val KIND_LOCK = 5
        const val KIND_SIGN_UP = 6
    }
}
