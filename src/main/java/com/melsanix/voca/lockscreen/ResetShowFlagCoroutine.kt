/*
 * Clears the side effect by emitting null, then marks collection as stopped.
 */
package com.melsanix.voca.lockscreen

internal suspend fun finishQuiz(viewModel: LockscreenViewModel) {
    viewModel.sideEffectState.emit(null)
    viewModel.isCollectingState = false
}
