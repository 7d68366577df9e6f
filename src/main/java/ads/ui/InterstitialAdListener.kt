/*
 * Relays AppLovin MAX interstitial callbacks into the caller's state. Load failures and display
 * failures both go through one retry path, and a successful load reports AdLoadStateIdle. Showing
 * or hiding the ad updates the shared AdFlags fields and the visibility callback. Retries share
 * the caller-owned retryCount and read the current state through stateValue, so the same
 * MutableState objects must be kept across loads.
 */
package ads.ui

import adstate.AdFlags
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ads2.InterstitialAdWrapper
import app.toast.ToastHelper
import bitflags.AdLoadStateFailed
import bitflags.AdLoadStateHidden
import bitflags.AdLoadStateIdle
import bitflags.FlagSet2
import bitflags.RetryRequested
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.melsanix.voca.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

class InterstitialAdListener(
    private val adName: String,
    private val onStateChange: (FlagSet2) -> Unit,
    private val onDisplayed: () -> Unit,
    private val onVisibilityChange: (Boolean) -> Unit,
    private val maxRetries: Int,
    private val adLoader: InterstitialAdWrapper,
    private val context: Context,
    private val retryCount: MutableState<Int>,
    private val stateValue: State<FlagSet2>,
    private val toastWrapper: MutableState<ToastHelper>
) : MaxAdListener {

    private fun retryLoad() {
        // Retries only while the counter has not passed maxRetries and the state still compares
        // below AdLoadStateIdle. With maxRetries 2 and the counter starting at 0, loads run for
        // counts 0, 1 and 2, and the next failure reports AdLoadStateFailed.
        if (retryCount.value <= maxRetries && stateValue.value.compareBits(AdLoadStateIdle) < 0) {
            // Postfix increment means attempt gets the old count, so the first retry passes 0 and
            // leaves the counter at 1.
            val attempt = retryCount.value++
            adLoader.startLoad(attempt)
            onStateChange(RetryRequested)
            toastWrapper.value.showToastFromResource(context, R.string.ad_network_load_fail_message)
        } else {
            onStateChange(AdLoadStateFailed)
        }
    }

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        FirebaseCrashlytics.getInstance().log("$adName interstitial display failed")
        retryLoad()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        FirebaseCrashlytics.getInstance().log("$adName interstitial displayed")
        onDisplayed()
        onVisibilityChange(true)
        AdFlags.interstitialPending = false
        AdFlags.interstitialClosed = false
    }

    override fun onAdHidden(ad: MaxAd) {
        FirebaseCrashlytics.getInstance().log("$adName interstitial hidden")
        AdFlags.interstitialPending = false
        AdFlags.interstitialClosed = true
        onStateChange(AdLoadStateHidden)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        FirebaseCrashlytics.getInstance().log("$adName interstitial load failed")
        retryLoad()
    }

    override fun onAdLoaded(ad: MaxAd) {
        FirebaseCrashlytics.getInstance().log("$adName interstitial loaded")
        onStateChange(AdLoadStateIdle)
    }
}
