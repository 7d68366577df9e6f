/*
 * Clears the stored SNS type, then pops the back stack if a controller is given.
 */
package app.signin

import androidx.navigation.NavController
import app.prefs.UserRepository

suspend fun resetCoroutine(viewModel: UserRepository, navController: NavController?) {
    viewModel.saveSnsType("")
    navController?.popBackStack()
}
