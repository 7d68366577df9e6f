/*
 * Suspends the calling coroutine until the bottom sheet's hide() call returns, leaving the sheet
 * hidden.
 */
package app.shop.sheet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class ExpandSheetSuspend(
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
