/*
 * Adapts a MaxInterstitialAd to AdWrapper. It registers itself as the ad's listener when created,
 * then hands load, show, destroy, ready state and unit id to the ad. setAdListener lets a plain
 * MaxAdListener receive the callbacks by wrapping it in MaxListenerAdapter and AdEventForwarder.
 */
package app.ads2

import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.ads.MaxInterstitialAd

class InterstitialAdWrapper(ad: MaxInterstitialAd, placementName: String?) :
  AdWrapper(ad, placementName), AdEventListener {
  init {
    ad.setListener(this)
  }

  override fun destroy2() {
    (ad as MaxInterstitialAd).destroy()
  }

  // interstitials count as rewarded once they are displayed
  override fun prepareDisplay() {
    onReward()
  }

  override fun loadAd2() {
    (ad as MaxInterstitialAd).loadAd()
  }

  override val adUnitId: String
    get() = (ad as MaxInterstitialAd).adUnitId

  override val adFormat: String
    get() = "inter"

  override val isReady: Boolean
    get() = (ad as MaxInterstitialAd).isReady

  /**
   * Clearing first makes the new listener the only sink. The cast throws if sinks is not an
   * ArrayList.
   */
  fun setAdListener(listener: MaxAdListener) {
    MaxListenerAdapter(listener)
      .run {
        AdEventForwarder(this)
      }.run {
        val sinksList = (sinks as ArrayList)
        sinksList.clear()
        sinksList.add(this)
      }
  }

  override fun showAd2(adId: String?) {
    if (adId.isNullOrBlank()) {
      (ad as MaxInterstitialAd).showAd()
    } else {
      (ad as MaxInterstitialAd).showAd(adId)
    }
  }
}
