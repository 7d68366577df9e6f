/*
 * Saves the token, then either navigates to Home with options from NavOptionsDispatcher or passes
 * the token to permission check, depending on openHome.
 */
package app.login

import androidx.navigation.NavController
import app.home.NavOptionsDispatcher
import app.prefs.UserRepository

suspend fun HomeNavigationCoroutine(
    token: String,
    openHome: Boolean,
    navController: NavController?,
    authRepository: UserRepository,
) {
    authRepository.saveAccessToken(token)
    if (openHome) {
        navController?.navigate("Home", NavOptionsDispatcher(navController, 1))
    } else {
        navigateToPermissionCheck(navController, token)
    }
}
