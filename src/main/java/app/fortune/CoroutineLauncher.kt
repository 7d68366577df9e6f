/*
 * Turns a coroutine step into a plain no-argument callback, so it can be passed wherever a () ->
 * Unit is expected. Each call launches a new coroutine in the given scope and returns at once.
 * Both branches pass the same sheet, navigation and state objects to the step they start, so the
 * launcher keeps no state of its own.
 */
package app.fortune

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.horoscope.HoroscopeShareInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CoroutineLauncher(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val navController: NavController?,
    private val sheetVisible: MutableState<Int>,
    private val countState: State<HoroscopeShareInfo?>,
    private val showSheet: MutableState<Boolean>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // Variant 0 runs the back check: hide the sheet, leave, or show the dialog. Any other
        // variant launches ModalSheetHideEffect.
        if (variant == 0) {
            launchBackCheck()
        } else {
            launchSheet()
        }
    }

    /**
     * BottomSheetBackCoroutine reads the state values when the coroutine runs, not when this
     * launcher was built.
     */
    private fun launchBackCheck() {
        scope.launch {
            BottomSheetBackCoroutine(
                sheetState,
                navController,
                sheetVisible,
                countState,
                showSheet,
            ).run()
        }
    }

    private fun launchSheet() {
        scope.launch {
            ModalSheetHideEffect(
                sheetState,
                navController,
                sheetVisible,
                countState,
                showSheet,
            )
        }
    }
}
