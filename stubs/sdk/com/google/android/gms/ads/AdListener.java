// Stand-in for the Google Mobile Ads API class of the same name (play-services-ads-api, not served here).
package com.google.android.gms.ads;

/**
 * Callbacks of a banner's life; each does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
