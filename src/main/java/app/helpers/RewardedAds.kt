/*
 * Returns a rewarded ad holder for an ad unit, reusing one per AdActivity. The holder is kept in
 * that activity's disposables map under the unit key, so later calls with the same key get the
 * same holder.
 */
package app.helpers

import ad.settings.AdSettings
import android.app.Activity
import android.content.Context
import app.ads2.RewardedAdWrapper as RewardedAdHolder
import app.ads4.AdsUtils
import app.ui.AdActivity
import com.applovin.mediation.ads.MaxRewardedAd

fun getRewardedAd(context: Context, adUnitKey: String, placementKey: String?): RewardedAdHolder? {
    val adUnitKey = if (AdSettings.isDevelopment) "YOUR_TEST_AD_UNIT_ID" else adUnitKey

    // If finding an activity throws or yields none, the given context is used as is.
    val hostContext: Context = runCatching { AdsUtils.findActivity(context) }.getOrNull() as Activity? ?: context
    return when (hostContext) {
        is AdActivity -> {
            hostContext.disposables[adUnitKey].let {
                if (it == null) {
                    MaxRewardedAd.getInstance(adUnitKey, hostContext).let { ad ->
                        RewardedAdHolder(ad, placementKey).also { holder ->
                            hostContext.disposables[adUnitKey] = holder
                        }
                    }
                } else if (it is RewardedAdHolder) {
                    it
                } else {
                    // An entry under the key that is not a holder yields null and is not replaced.
                    null
                }
            }
        }

        else -> {
            // Outside an AdActivity, the context must resolve to an Activity, or the cast throws
            // ClassCastException. Holders made here are not cached.
            MaxRewardedAd.getInstance(adUnitKey, hostContext as Activity).let { ad ->
                RewardedAdHolder(ad, placementKey)
            }
        }
    }
}
