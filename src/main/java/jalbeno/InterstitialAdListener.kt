/*
 * Turns AppLovin MAX interstitial callbacks into state for the quiz. Every event is logged to
 * Crashlytics. A successful load flips isLoaded, showing and hiding update the shared AdFlags, and
 * either failure (loading or displaying) goes through the failed callback. The usual order is
 * onAdLoaded, then onAdDisplayed, then onAdHidden, and the flags depend on that order.
 */
package jalbeno

import adstate.AdFlags
import androidx.compose.runtime.MutableState
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The caller owns isLoaded and reads it. This class only ever sets it to true, never back to
 * false.
 */
class InterstitialAdListener(
    private val isLoaded: MutableState<Boolean>,
    private val visible: (Boolean) -> Unit,
    private val failed: () -> Unit
) : MaxAdListener {
    override fun onAdClicked(p0: MaxAd) = Unit

    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
        FirebaseCrashlytics.getInstance().log("quiz chance interstitial display failed")
        failed()
    }

    /**
     * Showing the ad clears interstitialClosed, so a stale true from an earlier ad cannot count as
     * this ad's close. The close is reported only by onAdHidden below.
     */
    override fun onAdDisplayed(p0: MaxAd) {
        FirebaseCrashlytics.getInstance().log("quiz chance interstitial displayed")
        visible(true)
        AdFlags.interstitialPending = false
        AdFlags.interstitialClosed = false
    }
    /**
     * When the ad is dismissed, only AdFlags records it: visible is not called here.
     */
    override fun onAdHidden(p0: MaxAd) {
        FirebaseCrashlytics.getInstance().log("quiz chance interstitial hidden")
        AdFlags.interstitialPending = false
        AdFlags.interstitialClosed = true
    }
    override fun onAdLoadFailed(p0: String, p1: MaxError) {
        FirebaseCrashlytics.getInstance().log("quiz chance interstitial load failed")
        failed()
    }

    override fun onAdLoaded(p0: MaxAd) {
        FirebaseCrashlytics.getInstance().log("quiz chance interstitial loaded")
        isLoaded.value = true
    }
}
