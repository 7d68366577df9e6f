/*
 * Hides the modal bottom sheet each time the observed value changes to true, because the effect is
 * keyed on that value; false or null leave the sheet as it is.
 */
package app.fortune

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
internal fun SheetVisibilityEffect(
    sheetState: ModalBottomSheetState,
    visibleState: State<Boolean?>,
) {
    LaunchedEffect(visibleState.value) {
        if (visibleState.value == true) {
            sheetState.hide()
        }
    }
}
