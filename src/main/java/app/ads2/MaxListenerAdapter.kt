/*
 * Passes ad callbacks on to a MaxAdListener so it can serve where an AdEventListener is expected,
 * as in InterstitialAdWrapper.setAdListener. onAdLog and onReward have no MaxAdListener
 * counterpart here and do nothing.
 */
package app.ads2

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

class MaxListenerAdapter(private val listener: MaxAdListener) : AdEventListener {
  override fun onAdLoaded(p0: MaxAd) {
    listener.onAdLoaded(p0)
  }

  override fun onAdLoadFailed(p0: String, p1: MaxError) {
    listener.onAdLoadFailed(p0, p1)
  }

  override fun onAdDisplayed(p0: MaxAd) {
    listener.onAdDisplayed(p0)
  }

  override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
    listener.onAdDisplayFailed(p0, p1)
  }

  override fun onAdHidden(p0: MaxAd) {
    listener.onAdHidden(p0)
  }

  override fun onAdClicked(p0: MaxAd) {
    listener.onAdClicked(p0)
  }

  override fun onAdLog(p0: String?) {

  }

  override fun onReward() {

  }
}
