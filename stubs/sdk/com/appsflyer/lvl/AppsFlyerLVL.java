// Stand-in for AppsFlyer's optional licence-verification add-on (com.appsflyer.lvl.AppsFlyerLVL), which the
// served AppsFlyer SDK calls when present; without it the JVM cannot load the SDK's event path.
package com.appsflyer.lvl;

import android.content.Context;

/**
 * Asks Google Play's licensing service about the install. There is no such service here, so every
 * check reports a failure, which the AppsFlyer SDK treats as "no licence data".
 */
public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("No licensing service"));
    }

    /** Told the signed licence answer, or why there is none. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }
}
