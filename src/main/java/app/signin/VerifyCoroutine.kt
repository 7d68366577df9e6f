package app.signin

import app.auth.PhoneAuthNumberSend
import com.melsanix.voca.inapp.signup.SignupViewModel

suspend fun verifyCoroutine(
    viewModel: SignupViewModel,
    code: String
) {
    runCatching {
        val response = viewModel.repository.authService.sendPhoneAuthNumber(code)
        // 20000 is the server's success code
        if (response.code == 20000) {
            // Null data emits null; data of another type throws ClassCastException, which
            // runCatching absorbs.
            viewModel.profileImageState.emit((response.data as PhoneAuthNumberSend?)?.randomNumber)
        } else {
            viewModel.nicknameState.emit(response.code)
            viewModel.birthdayState.emit(response.message)
        }
    }
}
