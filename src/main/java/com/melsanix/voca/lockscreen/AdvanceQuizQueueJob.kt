/*
 * Drops the head of the view model's pending quiz list, shows the new head or null, then emits the
 * shortened list; any exception is swallowed by runCatching.
 */
package com.melsanix.voca.lockscreen

internal suspend fun advanceQuizQueue(viewModel: LockscreenViewModel) {
        kotlin.runCatching {
            val pendingQuizzes = viewModel.pendingTabState.value
            if (pendingQuizzes.isNullOrEmpty()) return@runCatching
            //1. pendingTabState 에서 0번 제거
            val updatedQuizzes = viewModel.pendingTabState.value?.let { ArrayList(it) }?.apply { removeAt(0) }
            //2. 남은 첫 퀴즈 처리
            if(updatedQuizzes?.isNotEmpty() == true) {
                viewModel.updateQuiz(updatedQuizzes[0])
            } else {
                viewModel.updateQuiz(null)
            }
            // For [A, B, C], this shows B and then emits [B, C].
            viewModel.pendingTabState.emit(updatedQuizzes)
        }
    }
