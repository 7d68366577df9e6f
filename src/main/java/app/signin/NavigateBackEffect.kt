package app.signin

import androidx.navigation.NavController
import app.prefs.UserRepository

suspend fun NavigateBackEffect(authViewModel: UserRepository, navController: NavController?) {
    // saveAccessToken("") always runs, even when navController is null and nothing is popped.
    authViewModel.saveAccessToken("")
    navController?.popBackStack()
}
