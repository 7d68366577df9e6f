/*
 * When enabled, navigates to the signup route carrying the current nickname and marks the login
 * view model as logged out.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.melsanix.voca.inapp.login.LoginViewModel

class SignupNavigationJob(
    private val navController: NavController?,
    private val loginViewModel: LoginViewModel,
    private val enabledState: State<Boolean>,
    private val nicknameState: MutableState<String?>
) {
    suspend operator fun invoke() {
        if (enabledState.value) {
            // A null nickname yields "Signup/null"; a null controller skips only the navigation.
            navController?.navigate("Signup/" + nicknameState.value)
            loginViewModel.isLoggedIn.value = false
        }
    }
}
