// Stand-in for the Smaato SDK (com.smaato.android.sdks, not served here) class of the same name.
package com.smaato.sdk.nativead.model;

/**
 * A Smaato native ad request. The code runs two of its tasks; the stand-in requests no ad.
 */
public final class NativeSomaAdRequest {
    private NativeSomaAdRequest() {
    }

    public static void a() {
    }

    public static void b() {
    }
}
