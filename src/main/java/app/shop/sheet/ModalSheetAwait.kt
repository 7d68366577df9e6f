package app.shop.sheet

import androidx.compose.material.ModalBottomSheetState
import app.helpers.i0_2

class ModalSheetAwait(
    private val sheetState: ModalBottomSheetState
) : suspend (i0_2) -> Unit {
    override suspend fun invoke(scope: i0_2) {
        sheetState.b()
    }
}
