/*
 * Wraps a Google Mobile Ads AdView for a banner slot: the constructor builds the view and puts a
 * BannerAdListener in the inherited g field, and c later attaches, sizes, configures and loads
 * that view. Nothing is shown until c is called with an AdRequest, since constructing the adapter
 * only prepares the objects.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public final class BannerAdAdapter extends ae.a_2 {
    public final RelativeLayout container;
    public final int adWidth;
    public final int adHeight;
    public final AdView adView;

    public BannerAdAdapter(Context context, RelativeLayout container, ce.a_2 adConfig,
            ud.c_2 handlerKey, int adWidth, int adHeight,
            com.unity3d.scar.adapter.common.c_2 scarAdapterCallback,
            ScarBannerAdHandler scarBannerAdHandler) {
        super(context, handlerKey, adConfig, scarAdapterCallback, 1);
        this.container = container;
        this.adWidth = adWidth;
        this.adHeight = adHeight;
        this.adView = new AdView(context);
        // c casts g back to BannerAdListener to reach its listener, so g must keep this type for c
        // to work.
        this.g = new BannerAdListener(scarBannerAdHandler, this);
    }

    @Override
    public final void c(AdRequest adRequest) {
        ViewGroup viewGroup = this.container;
        // With a null container the request is dropped silently: nothing is added, loaded or
        // reported anywhere.
        if (viewGroup != null) {
            AdView adView = this.adView;
            if (adView != null) {
                viewGroup.addView(adView);
                adView.setAdSize(new AdSize(this.adWidth, this.adHeight));
                adView.setAdUnitId(this.d.c);
                adView.setAdListener(((BannerAdListener) this.g).listener);
                adView.loadAd(adRequest);
            }
        }
    }
}
