/*
 * Times out a stalled rewarded ad load inside a composable.
 */
package app.mission.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.ads2.RewardedAdWrapper
import bitflags.AdLoadStateFailed
import bitflags.AdLoadStateIdle
import bitflags.FlagSet2
import kotlinx.coroutines.delay

// Marks the ad as failed when it has not loaded within seven seconds.
@Composable
internal fun NoFillTimeoutHandler(
    adFailed: Boolean,
    displayState: MutableState<FlagSet2>,
    adRef: MutableState<RewardedAdWrapper?>,
) {
    // Keyed on adFailed, so a change cancels the pending delay and starts a new seven-second wait;
    // leaving composition cancels it too.
    LaunchedEffect(adFailed) {
        delay(7_000)
        // Only states that compareBits orders below Idle are marked failed; any other state is
        // left as it is.
        if (displayState.value.compareBits(AdLoadStateIdle) < 0) {
            displayState.value = AdLoadStateFailed
            adRef.value?.logEvent("no_fill_disable")
        }
    }
}
