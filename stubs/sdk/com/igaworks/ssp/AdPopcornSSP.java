// Stand-in for the AdPopcorn SSP SDK (IGAWorks, not served here) class of the same name.
package com.igaworks.ssp;

/**
 * AdPopcorn's ad platform; the code releases it when its activity ends. The stand-in holds nothing.
 */
public final class AdPopcornSSP {
    private AdPopcornSSP() {
    }

    public static void destroy() {
    }
}
