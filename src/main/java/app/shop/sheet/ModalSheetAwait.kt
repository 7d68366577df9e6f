package app.shop.sheet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class ModalSheetAwait(
    private val sheetState: ModalBottomSheetState
) : suspend (i0_2) -> Unit {
    override suspend fun invoke(scope: i0_2) {
        sheetState.hide()
    }
}
