// Stand-in for the Google Mobile Ads API class of the same name (play-services-ads-api, not served here).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/**
 * Told when a rewarded ad has loaded or failed to.
 */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
