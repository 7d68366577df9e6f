/*
 * Clears both view-model event flows by emitting null, calls onDone, then sets visible to true
 * after 500 ms unless cancelled first.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class DelayedFlagCoroutine(
    private val viewModel: LockscreenViewModel,
    private val onDone: () -> Unit,
    private val visible: MutableState<Boolean>,
) {
    suspend fun run() {
        viewModel.primaryEvent.emit(null)
        viewModel.secondaryEvent.emit(null)
        onDone()
        delay(500)
        visible.value = true
    }
}
