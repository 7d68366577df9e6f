// Stand-in for the Google Mobile Ads API class AdError (play-services-ads-api, not served here).
package com.google.android.gms.ads;

/**
 * An ad error: its code, message and the domain that raised it.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return domain + " " + code + ": " + message;
    }
}
