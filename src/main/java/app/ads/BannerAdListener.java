/*
 * Bundles the banner handler and its adapter with a listener object built at field initialization,
 * which runs after super(2) but before handler and owner are assigned.
 */
package app.ads;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public final class BannerAdListener extends xd.b_2 {
    public final com.unity3d.scar.adapter.common.f_2 handler;
    public final BannerAdAdapter owner;
    public final xd.d listener = new xd.d(this, 2);

    public BannerAdListener(ScarBannerAdHandler scarBannerAdHandler, BannerAdAdapter bannerAdAdapter) {
        super(2);
        this.handler = scarBannerAdHandler;
        this.owner = bannerAdAdapter;
    }
}
