package ads.ui

/** One interstitial dialog's ad as its dialog saves it: retries, button style, placement and how far the ad got. */
data class AdStateSnapshot(
    val count: Int,
    val style: Int,
    val placement: String?,
    val showAd: Boolean,
    val adReady: Boolean,
    val adLoading: Boolean
)
