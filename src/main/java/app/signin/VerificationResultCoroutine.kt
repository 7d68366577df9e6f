/*
 * Turns a verification result code into UI feedback. Codes 10151 and 10152 set the sign-up step
 * and open the bottom sheet. Codes 10106, 10107 and 10108 show fixed Korean toasts: no code found
 * for the user, code mismatch, and code expired. Any other code shows itself with the text from
 * the last State. A null code does nothing.
 */
package app.signin

import android.content.Context
import android.widget.Toast
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun verificationResultCoroutine(
    step: State<Int?>,
    signupStep: MutableState<SignupStep?>,
    keyboardController: SoftwareKeyboardController?,
    verificationSheetState: ModalBottomSheetState,
    contextWrapper: Context,
    coroutineScope: State<String?>
) {
    if (step.value != null) {
        when (step.value) {
            // 10151 and 10152 differ only in the step they set. Both hide the keyboard and then show the sheet.
            10151 -> {
                signupStep.value = SignupStep.ExitUser
                keyboardController?.hide()
                // show() suspends until the sheet has opened.
                verificationSheetState.show()
            }
            10152 -> {
                signupStep.value = SignupStep.AlreadyUser
                keyboardController?.hide()
                verificationSheetState.show()
            }
            // Toasts use LENGTH_SHORT and do not suspend, so these branches return at once.
            10106 -> Toast.makeText(
                contextWrapper,
                "해당 유저로 조회되는 인증번호가 없습니다.",
                Toast.LENGTH_SHORT
            ).show()
            10107 -> Toast.makeText(contextWrapper, "인증번호가 일치하지 않습니다.", Toast.LENGTH_SHORT).show()
            10108 -> Toast.makeText(contextWrapper, "인증번호가 만료되었습니다.", Toast.LENGTH_SHORT).show()
            else -> {
                val num = step.value
                val code = coroutineScope.value
                // For example, code 500 with text "fail" shows "500 : fail"; a null text shows
                // "500 : null".
                Toast.makeText(contextWrapper, "$num : $code", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
