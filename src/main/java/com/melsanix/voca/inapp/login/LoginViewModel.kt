package com.melsanix.voca.inapp.login

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.CommonResponse
import app.login.CredentialLoginCoroutine
import app.user.UserRepository2
import com.melsanix.data.TutorialCash
import com.melsanix.data.auth.AccessToken
import com.melsanix.data.auth.UserInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    val loginRepository: UserRepository2,
) : ViewModel() {
    val isLoggedIn = mutableStateOf(false)

    /**
     * Despite its name, loadTutorialCash emits the tutorial cash here; it stays null until a
     * successful response arrives.
     */
    val loginError = MutableStateFlow<TutorialCash?>(null)

    val userInfo = MutableStateFlow<UserInfo?>(null)

    /**
     * Exposed only as State, so callers outside this class cannot assign it.
     */
    val loginResult: State<Any?> = mutableStateOf(null)


    /**
     * If the ViewModel is cleared before the job finishes, the job is cancelled and callback may
     * never run.
     */
    fun login(token: String, sns: String, callback: (CommonResponse<AccessToken>) -> Unit) {
        viewModelScope.launch { CredentialLoginCoroutine(this@LoginViewModel, token, sns, callback) }
    }

    /**
     * The same login, reported as (success, isSignUpRequired, userId, token): 20000 is a known
     * user; 10109, and 10113 with data (one the backend expected, come by an event or an invite), one
     * who still has to sign up; any other code is a failure.
     */
    fun login(token: String, sns: String, callback: (Boolean, Boolean?, String?, AccessToken?) -> Unit) {
        login(token, sns) { response: CommonResponse<AccessToken> ->
            val code = response.code
            val signUp = code == 10109 || code == 10113 && response.data != null
            callback(code == 20000 || signUp, signUp, response.data?.user_idx?.toString(), response.data)
        }
    }

    fun loadUserInfo() {
        viewModelScope.launch { app.login.loadUserInfo(this@LoginViewModel) }
    }
}
