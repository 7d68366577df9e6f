// Stand-in for the Google Mobile Ads API interface of the same name (play-services-ads-api, not served here).
package com.google.android.gms.ads.rewarded;

/**
 * The reward a rewarded ad grants: its amount and type.
 */
public interface RewardItem {
    int getAmount();

    String getType();
}
