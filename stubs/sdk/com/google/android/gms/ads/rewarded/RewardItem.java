// Stand-in for the Google Mobile Ads API interface of the same name (play-services-ads-api, not served here).
package com.google.android.gms.ads.rewarded;

/**
 * The reward a rewarded ad grants; the code takes it without reading it.
 */
public interface RewardItem {
}
