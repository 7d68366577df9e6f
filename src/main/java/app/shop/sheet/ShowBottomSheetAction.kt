package app.shop.sheet

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends until the given sheet has finished hiding.
 */
suspend fun showBottomSheetAction(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
