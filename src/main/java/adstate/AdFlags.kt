package adstate

/**
 * Process-wide marks of the full-screen ads: the ad listeners and dialog effects set them as an
 * interstitial or rewarded ad is requested, shown and closed.
 */
object AdFlags {
    @JvmField
    var interstitialPending: Boolean = false

    @JvmField
    var interstitialClosed: Boolean = false

    @JvmField
    var isRewardAdRequested: Boolean = false

    @JvmField
    var isRewardAdClosed: Boolean = false

    @JvmField
    var adClosed: Boolean = false
}
