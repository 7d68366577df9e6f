package purchase

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.shop.sheet.ErrorToastAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A failed goods purchase (error code, message): hides the sheet and reopens it on the
 * cash/stock codes, else shows the message as a toast ([ErrorToastAction]).
 */
class PurchaseFailCallback(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val purchaseState: MutableState<Int>,
    private val context: Context,
) : (Int, String?) -> Unit {
    override fun invoke(code: Int, message: String?) {
        scope.launch { ErrorToastAction(sheetState, code, message, purchaseState, context) }
    }
}
