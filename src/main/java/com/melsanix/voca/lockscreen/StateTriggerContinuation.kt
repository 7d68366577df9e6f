/*
 * Reloads lockscreen data in viewModelScope when the state reads true, so the load is not tied to
 * the caller's scope. False or null does nothing.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StateTriggerContinuation(
    private val state: State<Boolean?>,
    private val viewModel: LockscreenViewModel
)  {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (state.value == true){
            viewModel.viewModelScope.launch{
                viewModel.loadLockscreenData()
            }
        }
    }
}
