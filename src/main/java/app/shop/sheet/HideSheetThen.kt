package app.shop.sheet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class HideSheetThen(
    private val sheetState: ModalBottomSheetState,
    private val onHidden: Function0<Unit>
) : suspend (i0_2) -> Unit {
    /**
     * onHidden runs only after sheetState.hide() returns.
     */
    override suspend fun invoke(scope: i0_2) {
        sheetState.hide()
        onHidden.invoke()
    }
}
