/*
 * Suspends until the given modal bottom sheet has finished its hide animation.
 */
package app.signin

import androidx.compose.material.ModalBottomSheetState

suspend fun HideBottomSheetEffect(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
