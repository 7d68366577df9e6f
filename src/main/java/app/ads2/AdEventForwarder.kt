/*
 * Forwards each callback it overrides, received as an AdEventSink, to a wrapped AdEventListener.
 * This lets a listener be installed as one of an AdWrapper's sinks.
 */
package app.ads2

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward

class AdEventForwarder(private val delegate: AdEventListener) : AdEventSink {
  override fun onAdLoaded(p0: MaxAd) {
    delegate.onAdLoaded(p0)
  }

  override fun onAdLoadFailed(p0: String, p1: MaxError) {
    delegate.onAdLoadFailed(p0, p1)
  }

  override fun onAdDisplayed(p0: MaxAd) {
    delegate.onAdDisplayed(p0)
  }

  override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
    delegate.onAdDisplayFailed(p0, p1)
  }

  override fun onAdHidden(p0: MaxAd) {
    delegate.onAdHidden(p0)
  }

  override fun onAdClicked(p0: MaxAd) {
    delegate.onAdClicked(p0)
  }

  override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {

  }

  override fun onAdLog(p0: String?) {
    delegate.onAdLog(p0)
  }

  /**
   * Reward notice reaches the delegate through this method. AdWrapper.onUserRewarded calls
   * onReward before handing onUserRewarded to its sinks.
   */
  override fun onReward() {
    delegate.onReward()
  }
}
