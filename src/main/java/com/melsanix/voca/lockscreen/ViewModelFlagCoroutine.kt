package com.melsanix.voca.lockscreen

/**
 * Emits finished into the view model's quiz-finished state.
 */
internal suspend fun setQuizFinishedFlag(viewModel: LockscreenViewModel, finished: Boolean) {
    viewModel.isQuizFinishedState.emit(finished)
}
