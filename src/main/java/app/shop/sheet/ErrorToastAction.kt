/*
 * Hides the sheet first. For error codes 10504, 10007 and 10509, it sets cashValueState to 3, 4 or
 * 5 and shows the sheet again. Any other code shows errorMessage as a short toast, or nothing if
 * the message is null, and leaves the sheet hidden.
 */
package app.shop.sheet

import android.content.Context
import android.widget.Toast
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

internal suspend fun ErrorToastAction(
    sheetState: ModalBottomSheetState,
    errorCode: Int,
    errorMessage: String?,
    cashValueState: MutableState<Int>,
    context: Context,
) {
    sheetState.hide()
    when (errorCode) {
        10504, 10007, 10509 -> {
            when(errorCode) {
                10504 -> {
                    setCashValue(cashValueState, 3)
                }
                10007 -> {
                    setCashValue(cashValueState, 4)
                }
                10509 -> {
                    setCashValue(cashValueState, 5)
                }
            }
            sheetState.show()
        }
        else -> { errorMessage?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        } }
    }
}
