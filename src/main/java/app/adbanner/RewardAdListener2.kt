/*
 * Handles reward-video events from the ad SDK. Every callback logs a line to Crashlytics, and most
 * report a status flag through onResult after comparing the current pointsState value with flag
 * constants. Load and display failures both go through retryOrGiveUp, which counts attempts in the
 * shared attemptCounter and then either restarts loading on the AdWrapper in callbackState or
 * reports failure. A reward enqueues a RewardPointRequestWorker and then passes the fixed
 * rewardAmount to onRewarded.
 */
package app.adbanner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import adstate.AdFlags
import app.ads2.AdEventListener
import app.ads2.AdWrapper
import bitflags.AdDisplayFailed
import bitflags.AdLoadStateFailed
import bitflags.AdLoadStateIdle
import bitflags.AdRetryRequested
import bitflags.AdStateLoading
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.melsanix.voca.inapp.MainApplication
import com.melsanix.worker_impl.point.RewardPointRequestWorker
import kotlin.jvm.internal.Ref
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * 머니백 보상형 광고 이벤트 콜백.
 *
 * onReward 내부:
 * - Data로 reward_point_request_value(Int)와 reward_point_request_type("reward") 전달
 * - RewardPointRequestWorker가 보상 포인트 요청을 처리
 */
class RewardAdListener2(
    val onResult: (Any) -> Unit,
    val pointsState: State<Any>,
    val notifyEnabled: MutableState<Boolean>,
    /** AdWrapper 참조 — onAdLoaded 시 notifyEnabled면 show() 호출 */
    val callbackState: MutableState<AdWrapper?>,
    val pointAmountState: State<Number>,
    /** 재시도 카운터 (최대 3회) */
    val attemptCounter: Ref.IntRef,
    val rewardAmount: Int,
    val onRewarded: (Int) -> Unit,
) : AdEventListener {

    /**
     * Resets both global flags whatever the log text is, null included.
     */
    override fun onAdLog(str: String?) {
        // 광고 플래그 초기화
        AdFlags.isRewardAdRequested = false
        AdFlags.isRewardAdClosed = false
    }

    override fun onAdClicked(maxAd: MaxAd) {}

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        FirebaseCrashlytics.getInstance().log("moneybag reward video display failed")
        // AdDisplayFailed is reported only while the state is still AdLoadStateIdle, but a retry
        // is attempted either way.
        if (AdComposables.stateValue(pointsState) == AdLoadStateIdle) {
            onResult(AdDisplayFailed)
        }
        retryOrGiveUp()
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        FirebaseCrashlytics.getInstance().log("moneybag reward video displayed")
        AdFlags.isRewardAdClosed = false
    }

    override fun onAdHidden(maxAd: MaxAd) {
        FirebaseCrashlytics.getInstance().log("moneybag reward video hidden")
        // Failure is reported only when the state compares below AdStateLoading. The closed flag
        // is set in all cases.
        if (AdComposables.stateValue(pointsState).compareBits(AdStateLoading) < 0) {
            onResult(AdLoadStateFailed)
        }
        AdFlags.isRewardAdClosed = true
    }

    override fun onAdLoadFailed(str: String, maxError: MaxError) {
        FirebaseCrashlytics.getInstance().log("moneybag reward video load failed")
        retryOrGiveUp()
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        FirebaseCrashlytics.getInstance().log("moneybag reward video loaded")
        // The ad is shown only when notifyEnabled is true and a wrapper is present. toInt
        // truncates the point amount, so 12.7 is formatted as 12.
        if (AdComposables.stateValue(pointsState).compareBits(AdLoadStateIdle) <= 0) {
            onResult(AdLoadStateIdle)
            if (notifyEnabled.value) {
                val ad = callbackState.value
                ad?.show(AdComposables.formatBonusLabel(pointAmountState.value.toInt()))
            }
        }
    }

    override fun onReward() {
        FirebaseCrashlytics.getInstance().log("moneybag reward video user rewarded")
        // AdStateLoading is reported before the work is queued. If MainApplication.workManager is
        // null, the !! throws, so no work is queued and onRewarded is not called.
        onResult(AdStateLoading)

        val workManager = MainApplication.workManager!!
        val inputData = Data.Builder()
            .putInt("reward_point_request_value", rewardAmount)
            .putString("reward_point_request_type", "reward")
            .build()

        workManager.enqueue(
            OneTimeWorkRequest.Builder(RewardPointRequestWorker::class.java)
                .setInputData(inputData)
                .build()
        )

        onRewarded(rewardAmount)
    }

    /** 재시도 횟수 초과 시 포기, 아니면 재로딩 요청 */
    fun retryOrGiveUp() {
        // Post-increment means attempt holds the old count. Starting from 0, the counter becomes 1
        // and startLoad(1) runs. Counts 0, 1 and 2 retry, and the failure at count 3 reports
        // AdLoadStateFailed. Nothing here resets the counter.
        val attempt = attemptCounter.element++
        if (attempt < 3) {
            onResult(AdRetryRequested)
            val ad = callbackState.value
            ad?.startLoad(attemptCounter.element)
        } else {
            onResult(AdLoadStateFailed)
        }
    }
}
