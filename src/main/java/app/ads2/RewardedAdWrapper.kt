/*
 * Adapts a MaxRewardedAd to AdWrapper. It registers itself as the ad's listener and hands load,
 * show, destroy, ready state and unit id to the ad. Besides the base callbacks, it passes video
 * start and completion on to the sinks.
 */
package app.ads2

import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxRewardedAd

class RewardedAdWrapper(ad: MaxRewardedAd, placementName: String?) :
  AdWrapper(ad, placementName ) {
  init {
    ad.setListener(this)
  }

  /** Makes [listener] the one sink of this ad's callbacks. */
  fun setListener(listener: AdEventSink) {
    // The cast throws if sinks is not an ArrayList. Clearing first drops any earlier sinks.
    val sinksList = (sinks as ArrayList)
    sinksList.clear()
    sinksList.add(listener)
  }

  override fun destroy2() {
    (ad as MaxRewardedAd).destroy()
  }

  override fun loadAd2() {
    (ad as MaxRewardedAd).loadAd()
  }

  override fun showAd2(adId: String?) {
    // A null or blank adId calls showAd with no argument; otherwise adId is passed to showAd.
    if (adId.isNullOrBlank()) {
      (ad as MaxRewardedAd).showAd()
    } else {
      (ad as MaxRewardedAd).showAd(adId)
    }
  }

  override fun onRewardedVideoStarted(maxAd: MaxAd) {
    sinks.forEachIndexed { _, sink ->
      sink.onRewardedVideoStarted(maxAd)
    }
  }

  override val adUnitId: String
    get() = (ad as MaxRewardedAd).adUnitId

  override val isReady: Boolean
    get() = (ad as MaxRewardedAd).isReady

  override fun onRewardedVideoCompleted(maxAd: MaxAd) {
    sinks.forEachIndexed { _, sink ->
      sink.onRewardedVideoCompleted(maxAd)
    }
  }

  override val adFormat: String
    get() = "rv"
}
