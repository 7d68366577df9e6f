/*
 * Waits seven seconds as a coroutine effect body, then reports AdLoadStateFailed if the reward
 * state is still below AdLoadStateIdle, and logs the no-fill event on the current ad wrapper.
 */
package app.mission.dialog

import app.ads2.AdWrapper
import bitflags.AdLoadStateFailed
import bitflags.AdLoadStateIdle
import bitflags.FlagSet2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class NoFillTimeoutEffect(
    private val onNoFill: (AdLoadStateFailed) -> Unit,
    private val rewardState: State<FlagSet2>,
    private val adManager: MutableState<AdWrapper?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Still short of AdLoadStateIdle after 7 s: report the ad as not filled
        delay(7000)
        // State is read only after the wait. If the coroutine is cancelled during delay, neither
        // call runs. A null wrapper skips only the log.
        if (rewardState.value.compareBits(AdLoadStateIdle) < 0) {
            onNoFill(AdLoadStateFailed)
            adManager.value?.logEvent("no_fill_disable")
        }
    }
}
