package app.signin

import app.auth.PhoneAuthNumberSend
import com.melsanix.voca.inapp.signup.SignupViewModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun verifyCoroutine(
    viewModel: SignupViewModel,
    phoneNumber: String
) {
    runCatching {
        val response = viewModel.repository.authService.sendPhoneAuthNumber(phoneNumber)
        // 20000 is the server's success code
        if (response.code == 20000) {
            // Null data emits null; data of another type throws ClassCastException, which
            // runCatching catches and reports through birthdayState.
            viewModel.profileImageState.emit((response.data as PhoneAuthNumberSend?)?.randomNumber)
        } else {
            viewModel.nicknameState.emit(response.code)
            viewModel.birthdayState.emit(response.message)
        }
    }.onFailure {
        if (it is CancellationException) throw it
        viewModel.birthdayState.emit(it.message ?: it.toString())
    }
}
