package com.melsanix.voca.lockscreen

import kotlinx.coroutines.CoroutineScope

internal class DeleteWordSuspend(
    private val viewModel: LockscreenViewModel,
    private val itemId: Int,
    private val onComplete: () -> Unit,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val removeResult = runCatching { viewModel.lockscreenRepository.submitQuizScore(itemId).getOrThrow() }
        // The word leaves the bookmarked list and onComplete runs only if the delete did not throw;
        // failures are dropped silently.
        if (removeResult.isSuccess) {
            viewModel.removeFromList(itemId)
            onComplete()
        }
    }
}
