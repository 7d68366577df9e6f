/*
 * Navigates to "Login" with NavOptionsDispatcher options only when the state holds exactly true;
 * false, null or a null NavController do nothing.
 */
package app.nav

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.home.NavOptionsDispatcher

internal class LoginNavigationEffect(
    private val loggedIn: State<Boolean?>,
    private val navController: NavController?,
) {

    fun run() {
        if (loggedIn.value == true) {
            navController?.navigate("Login", NavOptionsDispatcher(navController, 13))
        }
    }
}
