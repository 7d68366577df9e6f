package app.signin

import com.melsanix.voca.inapp.signup.SignupViewModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun loginCoroutine(viewModel: SignupViewModel, authNumber: String, phoneNumber: String) {
    // Exceptions other than cancellation are caught and shown as a message, as is a response
    // whose code isn't 20000.
    runCatching {
        val response = viewModel.repository.authService.checkPhoneAuthNumber(authNumber, phoneNumber)
        // 20000 is the server's success code
        if (response.code == 20000) {
            viewModel.phoneState.emit(response.data)
        } else {
            viewModel.loadingHelper.showMessage(response.message.toString())
        }
    }.onFailure {
        if (it is CancellationException) throw it
        viewModel.loadingHelper.showMessage(it.message.toString())
    }
}
