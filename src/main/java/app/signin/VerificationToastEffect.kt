/*
 * Copies a phone-number check result into the verified flag and shows a confirmation toast when
 * the check passes.
 */
package app.signin

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.auth.PhoneAuthNumberCheck

suspend fun VerificationToastEffect(
    verificationResult: State<PhoneAuthNumberCheck?>,
    context: Context,
    verified: MutableState<Boolean>
) {
    verificationResult.value?.let { phoneAuthNumberCheck ->
        val auth = phoneAuthNumberCheck.auth
        // A null auth counts as not verified, while a null result leaves the flag unchanged.
        verified.value = auth == true
        if (auth == true) {
            Toast.makeText(context, "인증되었습니다.", Toast.LENGTH_SHORT).show()
        }
    }
}
