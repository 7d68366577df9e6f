/*
 * Lets a suspending run() call open the modal bottom sheet.
 */
package app.fortune

import androidx.compose.material.ModalBottomSheetState

class BottomSheetShowJob(
    private val sheetState: ModalBottomSheetState,
) {
    suspend fun run() {
        sheetState.show()
    }
}
