/*
 * Suspends while the given bottom sheet animates to its shown state.
 */
package app.shop.sheet

import androidx.compose.material.ModalBottomSheetState

internal suspend fun ShowSheetAction(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
