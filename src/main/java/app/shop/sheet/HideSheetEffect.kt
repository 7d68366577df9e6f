/*
 * Suspends until the modal bottom sheet finishes its hide animation.
 */
package app.shop.sheet

import androidx.compose.material.ModalBottomSheetState

/**
 * 구매 시트를 닫는다.
 */
suspend fun HideSheetEffect(
    sheetState: ModalBottomSheetState,
) {
    sheetState.hide()
}
