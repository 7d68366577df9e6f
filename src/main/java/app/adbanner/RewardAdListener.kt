package app.adbanner

import androidx.compose.runtime.MutableState
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import adstate.AdFlags
import app.ads2.AdEventSink
import app.ads2.RewardedAdWrapper
import bitflags.AdDisplayFailed
import bitflags.AdLoadStateFailed
import bitflags.AdLoadStateShown
import bitflags.AdRetryRequested
import bitflags.AdStateLoading
import bitflags.FlagSet2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.melsanix.voca.inapp.MainApplication
import com.melsanix.worker_impl.point.RewardPointRequestWorker
import java.time.LocalDateTime

/**
 * The reward ad dialog's ad callbacks: the loaded ad is shown at once, a failed load is tried
 * again up to three times, and the reward enqueues [RewardPointRequestWorker] for [rewardCash]
 * under the dialog's [workName] tag, whose end closes the dialog.
 */
class RewardAdListener(
    val rewardCash: Int,
    /** The ad these callbacks come from: shown once loaded, loaded again after a failure. */
    val onReward: RewardedAdWrapper?,
    /** False while the ad is on screen. */
    val canDismiss: MutableState<Boolean>,
    val adState: MutableState<FlagSet2>,
    val workName: MutableState<LocalDateTime>,
) : AdEventSink {
    private var attempt = 0

    override fun onAdLog(p0: String?) {
        AdFlags.isRewardAdRequested = false
        AdFlags.isRewardAdClosed = false
    }

    override fun onAdLoaded(p0: MaxAd) {
        onReward?.show(null)
    }

    override fun onAdLoadFailed(p0: String, p1: MaxError) {
        if (attempt++ < 3) {
            adState.value = AdRetryRequested
            onReward?.startLoad(attempt)
        } else {
            adState.value = AdLoadStateFailed
        }
    }

    override fun onAdDisplayed(p0: MaxAd) {
        canDismiss.value = false
        adState.value = AdLoadStateShown
    }

    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
        adState.value = AdDisplayFailed
    }

    override fun onAdClicked(p0: MaxAd) {}

    override fun onAdHidden(p0: MaxAd) {
        canDismiss.value = true
        AdFlags.isRewardAdClosed = true
        // Closed before its reward: the dialog closes without one.
        if (adState.value.compareBits(AdStateLoading) < 0) {
            adState.value = AdLoadStateFailed
        }
    }

    override fun onReward() {
        adState.value = AdStateLoading
        val inputData = Data.Builder()
            .putInt("reward_point_request_value", rewardCash)
            .putString("reward_point_request_type", "reward")
            .build()
        MainApplication.workManager!!.enqueue(
            OneTimeWorkRequest.Builder(RewardPointRequestWorker::class.java)
                .setInputData(inputData)
                .addTag(workName.value.toString())
                .build()
        )
    }

    override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {}
}
