package app.banner2

import android.view.View
import com.applovin.mediation.ads.MaxAdView

abstract class BannerLoader(bannerView: View) {

    val view: View = bannerView

    @Volatile
    var loaded: Boolean = false

    /** Requests the ad only once; a failing load is swallowed. */
    fun load() {
        if (!loaded) {
            // The flag is set before the request, so a failed load is never retried.
            loaded = true
            val banner = this as AutoRefreshBanner
            runCatching {
                (banner.view as MaxAdView).loadAd()
            }
        }
    }
}
