// Stand-in for the Google Mobile Ads API class of the same name (play-services-ads-api, not served here).
package com.google.android.gms.ads;

/**
 * One ad request; the stand-in carries nothing.
 */
public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    /** Builds an ad request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
