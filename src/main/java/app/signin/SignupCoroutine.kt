package app.signin

import com.melsanix.voca.inapp.signup.SignupViewModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun signupCoroutine(
    viewModel: SignupViewModel,
    email: String,
    password: String,
    phone: String,
    verificationCode: String,
    onResult: (String?) -> Unit
) {
    // Any exception from the request is caught and reported as onResult(null); cancellation is
    // rethrown. onResult does not run for a code other than 20000.
    runCatching {
        val response = viewModel.repository.authService.signUp(
            email,
            password,
            phone,
            verificationCode
        )
        // 20000 is the server's success code
        if (response.code == 20000) {
            viewModel.snsState.emit(response.data)
            onResult(response.data)
        }
    }.onFailure { e ->
        if (e is CancellationException) throw e
        onResult(null)
    }
}
