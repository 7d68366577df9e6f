package app.ads2

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxRewardedAdListener

/** A receiver of every callback of an [AdWrapper], rewarded-video ones included. */
interface AdEventSink : AdEventListener, MaxRewardedAdListener {
  fun onRewardedVideoStarted(maxAd: MaxAd) {}

  fun onRewardedVideoCompleted(maxAd: MaxAd) {}
}
