/*
 * Emits false into the view model's paused state, clearing that flag.
 */
package com.melsanix.voca.lockscreen

class ResetFlagCoroutine(
    private val viewModel: LockscreenViewModel
) {
    suspend fun reset() {
        viewModel.isPausedState.emit(false)
    }
}
