/*
 * Concrete subclass of AutoRefreshBannerBase; BannerLoader.load casts every loader to it.
 */
package app.banner2

import com.applovin.mediation.ads.MaxAdView

class AutoRefreshBanner(bannerView: MaxAdView) : AutoRefreshBannerBase(bannerView)
