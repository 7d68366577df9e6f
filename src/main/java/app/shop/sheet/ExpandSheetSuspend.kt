package app.shop.sheet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class ExpandSheetSuspend(
    private val sheetState: ModalBottomSheetState
) : suspend (i0_2) -> Unit {
    /**
     * The scope argument is unused; only the sheet call runs.
     */
    override suspend fun invoke(scope: i0_2) {
        sheetState.hide()
    }
}
