// Stand-in for the Vungle/Liftoff SDK (com.vungle:vungle-ads, not served here) class of the same name.
package com.vungle.ads;

/**
 * Vungle's analytics. The code runs one of its background tasks; the stand-in has nothing to send.
 */
public final class AnalyticsClient {
    private AnalyticsClient() {
    }

    public static void a() {
    }
}
