package com.melsanix.voca.inapp.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.CredentialLoginCoroutine
import coroutine.CoroutineLauncher
import observable.ReadableState
import states.mutableStateOf
import user.LoginRepository

class LoginViewModel(
    private val repository: LoginRepository,
) : ViewModel() {
    val isLoggedIn = mutableStateOf(false)

    val loginError = mutableStateOf<String?>(null)

    /**
     * Exposed only as ReadableState, so callers outside this class cannot assign it.
     */
    val loginResult: ReadableState<Any?> = mutableStateOf(null)


    /**
     * If the ViewModel is cleared before the job finishes, the job is cancelled and callback may
     * never run.
     */
    fun login(token: String, sns: String, callback: (Any?) -> Unit) {
        CoroutineLauncher.launch(viewModelScope, null, null, CredentialLoginCoroutine(this, token, sns, callback, null), 3)
    }


}
