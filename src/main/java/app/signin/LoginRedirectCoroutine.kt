/*
 * Saves an empty access token, then, if a NavController is given, navigates to the Login route.
 */
package app.signin

import androidx.navigation.NavController
import app.home.NavOptionsDispatcher
import app.prefs.UserRepository

internal suspend fun loginRedirectCoroutine(
    accountPrefs: UserRepository,
    formController: NavController?
) {
    // The save finishes before navigation starts because both run in order in one coroutine.
    accountPrefs.saveAccessToken("")
    if (formController != null) {
        formController.navigate("Login", NavOptionsDispatcher(formController, 9))
    }
}
