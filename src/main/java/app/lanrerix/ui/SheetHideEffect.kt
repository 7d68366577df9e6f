/*
 * Suspends until the bottom sheet's hide animation has finished.
 */
package app.lanrerix.ui

import androidx.compose.material.ModalBottomSheetState

suspend fun SheetHideEffect(
    sheetState: ModalBottomSheetState
) {
    sheetState.hide()
}
