/*
 * Sets state back to false one second after being launched.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ResetStateAfterDelay(
    private val state: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // runCatching also swallows cancellation during the delay, so a cancelled call leaves
        // state unchanged.
        runCatching {
            delay(1000L)
            state.value = false
        }
    }
}
