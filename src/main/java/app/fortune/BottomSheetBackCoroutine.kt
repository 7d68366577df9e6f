/*
 * Decides what a back press does on the horoscope screen: a visible sheet is hidden first;
 * otherwise the screen is popped once the count reaches the cached maximum, or a dialog is shown
 * before that.
 */
package app.fortune

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.horoscope.HoroscopeShareInfo

class BottomSheetBackCoroutine(
    private val sheetState: ModalBottomSheetState,
    private val navController: NavController?,
    private val countState: MutableState<Int>,
    private val stateWithCount: State<HoroscopeShareInfo?>,
    private val showDialog: MutableState<Boolean>,
) {
    suspend fun run() {
        if (sheetState.isVisible) {
            sheetState.hide()
        } else {

            val count = countState.value
            val cacheInfo = stateWithCount.value
            // With no info or no max, the maximum falls back to 1, so count 0 shows the dialog and
            // count 1 pops the back stack.
            val max = cacheInfo?.max ?: 1
            if (count >= max) {
                navController?.`popBackStack`()
            } else {
                showDialog.value = true
            }
        }
    }
}
