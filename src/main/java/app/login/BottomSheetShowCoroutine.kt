/*
 * Suspends until the given modal bottom sheet state completes hide().
 */
package app.login

import androidx.compose.material.ModalBottomSheetState

suspend fun BottomSheetShowCoroutine(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
