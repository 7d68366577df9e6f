package app.signin

import androidx.navigation.NavController
import app.home.NavOptionsDispatcher
import app.prefs.UserRepository

suspend fun NavigateToLoginEffect(authViewModel: UserRepository, navController: NavController?) {
    // saveAccessToken("") always runs, even when navController is null and navigation is skipped.
    authViewModel.saveAccessToken("")
    navController?.navigate("Login", NavOptionsDispatcher(navController, 11))
}
