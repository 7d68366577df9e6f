/*
 * Chooses which screen composable to draw from the screenId fixed at construction. A value of 0
 * gives the lock screen route, 1 gives the onboarding content, and any other value gives the
 * signup screen.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.signin.OnboardingScreen.Content
import app.signin.SignupScreen

class NavScreenContent (private val screenId: Int) {
    @Composable
    fun renderContent(navController: NavController, route: String, flags: Int) {
        when (screenId) {
            0 -> LockScreenRoute(navController, route)
            1 -> Content(navController = navController, route)
            else -> SignupScreen(navController = navController, route)
        }
    }
}
