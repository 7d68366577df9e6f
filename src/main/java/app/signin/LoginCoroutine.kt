package app.signin

import com.melsanix.voca.inapp.signup.SignupViewModel

suspend fun loginCoroutine(viewModel: SignupViewModel, email: String, password: String) {
    // Exceptions are caught and dropped; a message shows only for a response whose code isn't
    // 20000.
    runCatching {
        val response = viewModel.repository.authService.checkPhoneAuthNumber(email, password)
        // 20000 is the server's success code
        if (response.code == 20000) {
            viewModel.phoneState.emit(response.data)
        } else {
            viewModel.loadingHelper.showMessage(response.message.toString())
        }
    }
}
