/*
 * Opens the payment sheet and sets the purchase state from the stored first-purchase flag. A value
 * of 0 keeps the sheet open with state 0; any other value, including no value, sets state 6 and
 * hides the sheet again.
 */
package app.shop.sheet

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.prefs.PurchaseStateStore
import app.prefs.couponStateDataStore
import kotlinx.coroutines.flow.firstOrNull

/**
 * 결제 시트 상태를 결정한다.
 */
suspend fun ShowPaymentSheetEffect(
    context: Context,
    sheetState: ModalBottomSheetState,
    purchaseState: MutableState<Int>,
) {
    val purchaseStateStore = PurchaseStateStore(context.couponStateDataStore)
    val value = purchaseStateStore.firstPurchaseFlow.firstOrNull()
    if (value == 0) {
        sheetState.show()
        setCashValue(purchaseState, 0)
    } else {
        sheetState.show()
        setCashValue(purchaseState, 6)
        sheetState.hide()
    }
}
