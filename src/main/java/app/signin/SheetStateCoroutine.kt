/*
 * Suspends while the modal bottom sheet animates to its shown state.
 */
package app.signin

import androidx.compose.material.ModalBottomSheetState

suspend fun sheetStateCoroutine(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
