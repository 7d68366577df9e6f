/*
 * When isVisible is true, stores 4 in the shared state, then suspends while the bottom sheet
 * shows; otherwise does nothing.
 */
package app.home

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal suspend fun ShowBottomSheetEffect(sheetState: ModalBottomSheetState, mutableState: MutableState<Int?>, isVisible: State<Boolean>) {
    if (isVisible.value) { mutableState.value = 4; sheetState.show() }
}
