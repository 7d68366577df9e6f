package com.melsanix.voca.lockscreen

import kotlinx.coroutines.CoroutineScope

/** Emits the lock screen's animation flag (LockscreenViewModel.updateAnimationState, bound by ViewModelFunctionAdapter). */
internal class UpdateAnimationStateSuspend(
    private val model: LockscreenViewModel,
    private val animating: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.isAnimatingState.emit(animating)
    }
}
