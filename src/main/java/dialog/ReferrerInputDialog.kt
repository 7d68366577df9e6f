/*
 * A dialog that can only be left through its confirm button, which passes on whatever code was
 * typed.
 */
package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * Asks for a referral (friend) code on the login screen and hands the entered code to onConfirm.
 */
@Composable
fun ReferrerInputDialog(onConfirm: (String) -> Unit) {
    // rememberSaveable keeps the typed code across recreation, such as rotation.
    var code by rememberSaveable { mutableStateOf("") }
    // The empty onDismissRequest means an outside tap or back does not close the dialog. Confirm
    // may pass an empty code.
    AlertDialog(
        onDismissRequest = {},
        title = { Text("추천인 코드 입력") },
        text = { TextField(value = code, onValueChange = { code = it }, singleLine = true) },
        confirmButton = {
            TextButton(onClick = { onConfirm(code) }) {
                Text("확인")
            }
        },
    )
}
