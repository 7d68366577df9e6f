/*
 * Suspend block that hides the given modal bottom sheet, suspending until the hide animation
 * finishes.
 */
package app.fortune

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class SheetAnimationCoroutine(val sheetState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        sheetState.hide()
    }
}
