package com.melsanix.voca.lockscreen

import kotlinx.coroutines.CoroutineScope

/**
 * The word card's quiz mode (QuizCardActions kind 6): brings up today's open quiz from the server
 * on the lock screen, in the quiz phase.
 */
class QuizModeCoroutine(private val viewModel: LockscreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshLockscreenState()
}
