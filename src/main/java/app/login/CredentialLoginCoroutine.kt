package app.login

import app.flow.CommonResponse
import com.melsanix.data.auth.AccessToken
import com.melsanix.voca.inapp.login.LoginViewModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun CredentialLoginCoroutine(
    viewModel: LoginViewModel,
    email: String,
    password: String,
    onResult: (CommonResponse<AccessToken>) -> Unit
) {
    // A failed request (other than cancellation) reaches onResult as code -1 with its message.
    runCatching {
        val response = viewModel.loginRepository.saveAccessToken(email, password)
        onResult(response)
    }.onFailure { if (it !is CancellationException) onResult(CommonResponse(null, -1, it.localizedMessage)) }
}
