/*
 * Once login succeeds, navigates to the signup route with the stored id and clears the login flag,
 * so a later run doesn't navigate again. The flag is cleared even when the controller is null.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.melsanix.voca.inapp.login.LoginViewModel

suspend fun SignupNavigationCoroutine(
    navController: NavController?,
    loginViewModel: LoginViewModel,
    isLoggedInState: State<Boolean>,
    signupIdState: MutableState<String>
){
    if (isLoggedInState.value == true){
        navController?.navigate("Signup/${signupIdState.value}")
        loginViewModel.isLoggedIn.value = false
    }
}
