/*
 * Saves first purchase 0, suspends until the sheet has finished showing, and only then calls
 * onDone.
 */
package app.shop.sheet

import androidx.compose.material.ModalBottomSheetState

import app.prefs.PurchaseStateStore

internal suspend fun ShowAndHideCoroutine(
    repository: PurchaseStateStore,
    sheetState: ModalBottomSheetState,
    onDone: () -> Unit
) {
    repository.saveFirstPurchase(0)
    sheetState.show()
    onDone()
}
