/*
 * Suspends until the given modal bottom sheet finishes hiding, run as an extension on a coroutine
 * scope.
 */
package app.login

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class SheetHideEffect(
    private val sheetState: ModalBottomSheetState,
) {
    suspend operator fun CoroutineScope.invoke() {
        sheetState.hide()
    }
}
