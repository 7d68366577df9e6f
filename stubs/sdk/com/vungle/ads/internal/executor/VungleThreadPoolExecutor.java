// Stand-in for the Vungle/Liftoff SDK (com.vungle:vungle-ads, not served here) class of the same name.
package com.vungle.ads.internal.executor;

/**
 * Vungle's task pool. The code runs three of its background tasks; the stand-in has no work for
 * them.
 */
public final class VungleThreadPoolExecutor {
    private VungleThreadPoolExecutor() {
    }

    public static void a() {
    }

    public static void b() {
    }

    public static void c() {
    }
}
