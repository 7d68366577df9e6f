/*
 * Drives one interstitial or rewarded ad through a shared base class: the constructor overload
 * fixes adType and the listener stored in g, c starts the matching static load, and a shows
 * whatever ad object b holds. a needs b set first; while b is null it passes a_2.a(d) to
 * e.handleError instead of showing anything.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class FullScreenAdAdapter extends ae.a_2 implements ud.a_2 {
    // 0 = interstitial, 1 = rewarded
    public final int adType;

    public FullScreenAdAdapter(Context context, ce.a_2 adConfig, ud.c_2 handlerKey,
            com.unity3d.scar.adapter.common.c_2 scarAdapterCallback,
            ScarInterstitialAdHandler scarInterstitialAdHandler) {
        super(context, handlerKey, adConfig, scarAdapterCallback, 1);
        this.adType = 0;
        this.g = new InterstitialAdListener(scarInterstitialAdHandler, this);
    }

    public FullScreenAdAdapter(Context context, ce.a_2 adConfig, ud.c_2 handlerKey,
            com.unity3d.scar.adapter.common.c_2 scarAdapterCallback,
            ScarRewardedAdHandler scarRewardedAdHandler) {
        super(context, handlerKey, adConfig, scarAdapterCallback, 1);
        this.adType = 1;
        this.g = new RewardedAdListener(scarRewardedAdHandler, this);
    }

    @Override
    public final void a(Activity activity) {
        // default covers adType 1, since the two constructors only ever set 0 or 1.
        switch (this.adType) {
            case 0:
                // b is cast according to adType, so it must hold an InterstitialAd here and a
                // RewardedAd in the other branch.
                Object interstitialAd = this.b;
                if (interstitialAd != null) {
                    ((InterstitialAd) interstitialAd).show(activity);
                } else {
                    this.e.handleError(com.unity3d.scar.adapter.common.a_2.a(this.d));
                }
                break;
            default:
                // The rewarded show also passes showListener, taken from the RewardedAdListener
                // that the second constructor put in g.
                Object rewardedAd = this.b;
                if (rewardedAd != null) {
                    ((RewardedAd) rewardedAd).show(activity, ((RewardedAdListener) this.g).showListener);
                } else {
                    this.e.handleError(com.unity3d.scar.adapter.common.a_2.a(this.d));
                }
                break;
        }
    }

    @Override
    public final void c(AdRequest adRequest) {
        switch (this.adType) {
            case 0:
                // c and d.c fill the context and ad unit id arguments of load; load results go to
                // the listener's loadListener.
                InterstitialAd.load(this.c, this.d.c, adRequest,
                        ((InterstitialAdListener) this.g).loadListener);
                break;
            default:
                RewardedAd.load(this.c, this.d.c, adRequest,
                        ((RewardedAdListener) this.g).loadListener);
                break;
        }
    }
}
