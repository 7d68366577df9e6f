/*
 * Ties an interstitial handler and its adapter to a load listener and a show listener, both built
 * during field initialization and handed this before handler and owner are set.
 */
package app.ads;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import xd.g_2;
import xd.h_2;

public final class InterstitialAdListener extends xd.b_2 {
    public final ScarInterstitialAdHandler handler;
    public final FullScreenAdAdapter owner;
    public final g_2 loadListener = new g_2(this, 2);
    public final h_2 showListener = new h_2(this, 4);

    public InterstitialAdListener(ScarInterstitialAdHandler scarInterstitialAdHandler,
            FullScreenAdAdapter fullScreenAdAdapter) {
        super(2);
        this.handler = scarInterstitialAdHandler;
        this.owner = fullScreenAdAdapter;
    }
}
