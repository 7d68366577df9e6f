package app.banner2

import com.applovin.mediation.ads.MaxAdView

/** Banner loader for MAX views that are allowed to pause auto-refresh immediately. */
abstract class AutoRefreshBannerBase(bannerView: MaxAdView) : BannerLoader(bannerView) {

    @Volatile
    var pauseAllowed: Boolean = false

    @Volatile
    var immediatePauseAllowed: Boolean = false

    /**
     * Runs in the constructor, so the parameter is set before load() can be called.
     */
    init {
        (bannerView as MaxAdView).setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        pauseAllowed = true
        immediatePauseAllowed = true
    }
}
