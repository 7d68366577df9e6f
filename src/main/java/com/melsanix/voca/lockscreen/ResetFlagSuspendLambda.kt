/*
 * Emits false to the view model's hint-enabled state, which switches hints off.
 */
package com.melsanix.voca.lockscreen

suspend fun resetFlag(viewModel: LockscreenViewModel) {
    viewModel.isHintEnabledState.emit(false)
}
