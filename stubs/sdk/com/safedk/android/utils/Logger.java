// Stand-in for SafeDK's com.safedk.android.utils.Logger, which AppLovin's ad-review build plugin injects (no artifact is served).
package com.safedk.android.utils;

import android.util.Log;

/**
 * The log the ad-review instrumentation writes to before each call it watches.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String msg) {
        Log.d("SafeDK", msg);
    }
}
