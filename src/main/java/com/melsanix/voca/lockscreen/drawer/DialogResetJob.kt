/*
 * Clears the mission-done flag, then closes the mission dialog by setting its state to null.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.runtime.MutableState
import com.melsanix.voca.lockscreen.LockscreenViewModel
import app.mission.dialog.MissionState

private class DialogResetJob
    (
    private val viewModel: LockscreenViewModel,
    private val dialogState: MutableState<MissionState?>
) {
    // Must be called from a coroutine, and the flag is emitted before the dialog state is cleared.
    suspend fun reset() {
        viewModel.isMissionDoneState.emit(false)
        dialogState.value = null
    }
}
