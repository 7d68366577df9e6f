package app.login

import app.flow.CommonResponse
import com.melsanix.data.auth.AccessToken
import com.melsanix.voca.inapp.login.LoginViewModel

suspend fun CredentialLoginCoroutine(
    viewModel: LoginViewModel,
    email: String,
    password: String,
    onResult: (CommonResponse<AccessToken>) -> Unit
) {
    // Exceptions are swallowed, and onResult runs only when saveAccessToken returns normally.
    runCatching {
        val response = viewModel.loginRepository.saveAccessToken(email, password)
        onResult(response)
    }
}
