// Stand-in for the Google Mobile Ads API class of the same name (play-services-ads-api, not served here).
package com.google.android.gms.ads;

/**
 * Callbacks of a full-screen ad while it shows; each does nothing unless overridden.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
