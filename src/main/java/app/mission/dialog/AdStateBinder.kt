package app.mission.dialog

import app.ads2.AdEventSink
import app.ads2.AdWrapper
import bitflags.AdDisplayFailed
import bitflags.AdLoadStateFailed
import bitflags.AdLoadStateIdle
import bitflags.AdLoadStateLoading
import bitflags.AdLoadStateShown
import bitflags.FlagSet2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward

/**
 * The ad a dialog offers: a tap ([load]) loads [ad] and shows it once loaded (at once when it is
 * ready); its load state goes through the dialog's stored state ([state], [saveState]) and its
 * reward (an interstitial's display counts as one) to [onRewarded]; the ad's closing to [onHidden].
 */
class AdStateBinder(
    private val ad: AdWrapper?,
    private val state: () -> FlagSet2,
    private val saveState: (FlagSet2) -> Unit,
    private val onRewarded: (Boolean) -> Unit,
    private val onHidden: () -> Unit = {},
) : AdInterface, AdEventSink {

    init {
        (ad?.sinks as ArrayList<AdEventSink>?)?.add(this)
    }

    override fun load() {
        if (ad == null) return saveState(AdLoadStateFailed)
        if (ad.isReady) return ad.show(null)
        saveState(AdLoadStateLoading)
        ad.startLoad(0)
    }

    override fun onAdLoaded(p0: MaxAd) {
        // Loaded after a tap: shown at once; otherwise kept ready for the next tap.
        if (state() == AdLoadStateLoading) ad?.show(null) else saveState(AdLoadStateIdle)
    }

    override fun onAdLoadFailed(p0: String, p1: MaxError) = saveState(AdLoadStateFailed)

    override fun onAdDisplayed(p0: MaxAd) = saveState(AdLoadStateShown)

    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) = saveState(AdDisplayFailed)

    override fun onReward() = onRewarded(true)

    override fun onAdHidden(p0: MaxAd) = onHidden()

    override fun onAdClicked(p0: MaxAd) {}

    override fun onAdLog(p0: String?) {}

    override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {}
}
