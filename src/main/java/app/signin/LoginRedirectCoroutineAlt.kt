/*
 * Same as loginRedirectCoroutine except that NavOptionsDispatcher receives 10 instead of 9.
 */
package app.signin

import androidx.navigation.NavController
import app.home.NavOptionsDispatcher
import app.prefs.UserRepository

internal suspend fun loginRedirectCoroutineAlt(
    accountPrefs: UserRepository,
    formController: NavController?
) {
    accountPrefs.saveAccessToken("")
    if (formController != null) {
        formController.navigate("Login", NavOptionsDispatcher(formController, 10))
    }
}
