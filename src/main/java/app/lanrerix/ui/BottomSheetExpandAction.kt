package app.lanrerix.ui

import androidx.compose.material.ModalBottomSheetState

class BottomSheetExpandAction(private val sheetState: ModalBottomSheetState) {
    /**
     * Suspends the calling coroutine until sheetState.show() returns.
     */
    suspend fun expand() {
        sheetState.show()
    }
}
