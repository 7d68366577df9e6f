package app.adbanner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ads2.AdWrapper
import bitflags.AdLoadStateFailed
import bitflags.AdLoadStateIdle
import kotlinx.coroutines.delay

// Marks the ad as failed when it has not reached the idle state after the timeout.
internal suspend fun NoFillDisableEffect(onLoadStateChange: (AdLoadStateFailed) -> Unit, canShowNativeAdFlow: State<*>, localAnalyticsWrapper: MutableState<AdWrapper?>) {
    // Waits 7000 ms (7 s) before checking. Cancelling the calling coroutine skips the check
    // entirely.
    delay(7000L)
    if (AdComposables.stateValue(canShowNativeAdFlow).compareBits(AdLoadStateIdle) < 0) {
        // Failure is reported even when the wrapper is null. Only the log event is skipped.
        onLoadStateChange(AdLoadStateFailed); localAnalyticsWrapper.value?.logEvent("no_fill_disable")
    }
}
