/*
 * Adapts a one-argument callback to the view model by payload: 0 launches an animation-state
 * update in viewModelScope, any other value updates the word position at once.
 */
package com.melsanix.voca.lockscreen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Bound reference to LockscreenViewModel.updateAnimationState (0) or updateWordPosition (any other value).
internal class ViewModelFunctionAdapter(
    private val model: LockscreenViewModel,
    private val listsPayload: Int,
) : Function1<Any?, Unit> {

    /**
     * arg must be a Boolean or a Number to match the payload, otherwise the cast throws.
     */
    override operator fun invoke(arg: Any?) {
        when (listsPayload) {
            0 -> model.viewModelScope.launch(block = UpdateAnimationStateSuspend(model, arg as Boolean))
            else -> model.updateWordPosition((arg as Number).toInt())
        }
    }
}
