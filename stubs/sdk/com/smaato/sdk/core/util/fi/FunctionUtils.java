// Stand-in for the Smaato SDK (com.smaato.android.sdks, not served here) class of the same name.
package com.smaato.sdk.core.util.fi;

/**
 * Smaato's function helpers. The code runs one as a task; the stand-in's does nothing.
 */
public final class FunctionUtils {
    private FunctionUtils() {
    }

    public static void c() {
    }
}
