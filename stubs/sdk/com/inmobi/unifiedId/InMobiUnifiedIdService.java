// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin, not served here) class of the same name.
package com.inmobi.unifiedId;

/**
 * InMobi's unified-id service. The code runs one of its background tasks; the stand-in has no id
 * to fetch.
 */
public final class InMobiUnifiedIdService {
    private InMobiUnifiedIdService() {
    }

    public static void a() {
    }
}
