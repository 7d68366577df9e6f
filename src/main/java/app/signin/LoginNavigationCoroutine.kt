/*
 * Clears the saved access token, then navigates to Login; a null controller skips only the
 * navigation.
 */
package app.signin

import androidx.navigation.NavController
import app.home.NavOptionsDispatcher
import app.prefs.UserRepository

suspend fun loginNavigationCoroutine(userInfo: UserRepository, navController: NavController?) {
    userInfo.saveAccessToken("")
    navController?.navigate("Login", NavOptionsDispatcher(navController, 8))
}
