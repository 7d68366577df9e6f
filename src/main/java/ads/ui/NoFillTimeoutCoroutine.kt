/*
 * Waits seven seconds, then reports AdLoadStateFailed and logs no_fill_disable if the state still
 * compares below AdLoadStateIdle.
 */
package ads.ui

import android.content.Context
import androidx.compose.runtime.State
import app.ads2.InterstitialAdWrapper
import bitflags.AdLoadStateFailed
import bitflags.AdLoadStateIdle
import bitflags.FlagSet2
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.delay

suspend fun noFillTimeout(
    onStateChange: (FlagSet2) -> Unit,
    context: Context,
    adLoader: InterstitialAdWrapper?,
    stateValue: State<FlagSet2>
) {
    delay(7_000L)
    // The State is read after the delay, so a load that finished during the wait skips the
    // failure.
    if (stateValue.value.compareBits(AdLoadStateIdle) < 0) {
        onStateChange(AdLoadStateFailed)
        FirebaseAnalytics.getInstance(context)
        adLoader?.logEvent("no_fill_disable")
    }
}
