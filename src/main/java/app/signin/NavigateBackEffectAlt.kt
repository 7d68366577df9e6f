package app.signin

import androidx.navigation.NavController
import app.prefs.UserRepository

suspend fun NavigateBackEffectAlt(authViewModel: UserRepository, navController: NavController?) {
    // q("") always runs, even when navController is null and nothing is popped.
    authViewModel.q("")
    navController?.popBackStack()
}
