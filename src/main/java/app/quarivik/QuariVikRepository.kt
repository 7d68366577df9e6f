/*
 * Wraps the app's study, quiz, mission, money bag and config endpoints, and mirrors some server
 * answers into DataStore-backed preference stores. Every public method first reads the access
 * token from userInfoManager. If the token is null it returns missingTokenResult() without making
 * a request. Otherwise it wraps the remote call in runCatching or safeApiCall. Some methods write
 * into the injected stores only when the call succeeds: mission states, money bags, event points,
 * ad flags and a boolean config flag. Both bonus-claim methods also report their failures to
 * Crashlytics, tagged with the user index.
 */
package app.quarivik

import androidx.datastore.preferences.core.edit
import androidx.work.WorkManager
import com.melsanix.data.MoneyBagItem
import com.melsanix.data.MoneyBags
import com.melsanix.data.missions.UserMissionData
import com.melsanix.data.response.BonusPointRequestErrorException
import com.melsanix.data.response.CommonResponseFailException
import com.melsanix.data.study.ReviewQuizAnswer
import com.melsanix.data.study.TodayQuiz
import com.melsanix.data.study.TodayStudyWordList
import result.EmptyResult.empty as missingTokenResult
import app.config.OnboardingConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.first
import app.prefs.AdRewardTransform
import app.prefs.AdVisibilityStore
import app.prefs.AdWatchedTransform
import app.prefs.AppPreferences
import app.prefs.CashPreferences
import app.prefs.ClearAllWriter
import app.prefs.WriteDoublePointAccumulatePref as ConfigResetTransform
import app.prefs.DataStoreUpdater
import app.prefs.EventPreferences
import app.prefs.MoneyBagStore
import app.prefs.SetIntSettingI as SetIntSetting
import app.prefs.UserRepository
import app.prefs.edit
import app.prefs.WriteHoroscopeStatePref as WriteBooleanPref
import app.missions.model.Missions
import app.flow.SuspendCatching.runSuspendCatchingData as safeApiCall
import app.api.AppApi
import app.api.MissionApi
import app.api.QuizApi
import app.api.UserApi
import app.api.WordRemoteSource
import app.study.serializers.ReviewQuiz
import app.study.serializers.WordCheck
import work.workTask

/**
 * Keeps no mutable state of its own; anything persisted goes through the injected stores, so
 * repeated calls depend on what those stores already hold.
 */
class QuariVikRepository(
    private val userInfoManager: UserRepository,
    private val studyService: WordRemoteSource,
    val quizService: QuizApi,
    private val userService: UserApi,
    private val eventStateManager: EventPreferences,
    private val missionService: MissionApi,
    private val adNetworkStateManager: AdVisibilityStore,
    private val missionStateManager: DataStoreUpdater,
    private val localCashDataStore: MoneyBagStore,
    adDialogManager: AppPreferences,
    private val configService: AppApi,
    private val configManager: CashPreferences,
    private val workerManager: WorkManager,
) {
    /**
     * On a failed fetch it returns before touching the stored mission states. If the fetch
     * succeeds but carries no mission list, the states are still cleared and nothing is written
     * back.
     */
    suspend fun syncStudyProgress(): Result<Missions?> {
        val token = userInfoManager.accessTokenFlow.first() ?: return missingTokenResult()
        val result = runCatching { missionService.fetchMissions(token).data }
        if (result.isFailure) return result
        val missionData = result.getOrNull()
        // Stored mission states are cleared before the fetched ones are written back
        missionStateManager.dataStore.edit(ClearAllWriter(null))
        val missions = missionData?.missions ?: return result
        // Null fields fall back to 0, 0 and "progress". For example, a mission with only id 7 set
        // is written as (0, 7, "progress").
        missions.forEach { mission ->
            missionStateManager.updateIfChanged(
                mission.userMissionId ?: 0,
                mission.id ?: 0,
                mission.status ?: "progress"
            )
        }
        return result
    }

    suspend fun syncMoneyBags(ignoreTodayCheck: Boolean): Result<MoneyBags?> {
        val token = userInfoManager.accessTokenFlow.first() ?: return missingTokenResult()
        val result = runCatching { quizService.fetchMoneyBags(token).data }
        // A null bag list is still handed to refreshBags, together with the caller's
        // ignoreTodayCheck flag; nothing is stored when the request fails.
        result.onSuccess { bags ->
            localCashDataStore.refreshBags(bags?.money_bag_list, ignoreTodayCheck)
        }
        return result
    }

    suspend fun fetchConfig(): Result<OnboardingConfig?> {
        val token = userInfoManager.accessTokenFlow.first() ?: return missingTokenResult()
        return runCatching { configService.fetchOnboardingConfig(token).data }
    }

    suspend fun fetchUserData(): Result<ReviewQuiz?> {
        val token = userInfoManager.accessTokenFlow.first() ?: return missingTokenResult()
        return runCatching { quizService.requestReview(token).data }
    }

    suspend fun syncTodayQuizPoints(): Result<TodayQuiz?> {
        val token = userInfoManager.accessTokenFlow.first() ?: return missingTokenResult()
        val result = runCatching { quizService.fetchTodayQuiz(token).data }
        // The points come from the first event whose lowercased name is "toyou". With events
        // "Quiz" and "ToYou" (item_cnt 3), 3 is stored; with no match, or with null data, 0 is
        // stored and overwrites any earlier value.
        result.onSuccess { quizData ->
            val points = quizData?.event_list
                ?.find { it.name?.lowercase() == "toyou" }
                ?.item_cnt ?: 0
            eventStateManager.dataStore.edit(SetIntSetting(points, null))
        }
        return result
    }

    suspend fun syncTodayStudyWords(): Result<TodayStudyWordList?> {
        val token = userInfoManager.accessTokenFlow.first() ?: return missingTokenResult()
        val result = runCatching { studyService.getTodayStudy(token).data }
        // A failure skips both the flag write and the work enqueue below.
        if (result.isFailure) return result
        val studyData = result.getOrNull()
        // This is true only when horoscope_status is exactly 0. A null studyData gives null == 0,
        // which is false.
        val isCountZero = studyData?.horoscope_status == 0
        configManager.dataStore.edit(WriteBooleanPref(isCountZero, null))
        // Each successful call enqueues the task again, so calling this twice enqueues it twice.
        workTask(workerManager).enqueue()
        return result
    }

    /**
     * Sends index to the addBookmark endpoint and passes its data straight through.
     */
    suspend fun submitStudyScore(index: Int): Result<Unit> {
        val token = userInfoManager.accessTokenFlow.first() ?: return missingTokenResult()
        return runCatching { studyService.addBookmark(index, token).data }
    }

    /**
     * Sends index to the deleteBookmark endpoint; it has the same shape as submitStudyScore.
     */
    suspend fun submitQuizScore(index: Int): Result<Unit> {
        val token = userInfoManager.accessTokenFlow.first() ?: return missingTokenResult()
        return runCatching { studyService.deleteBookmark(index, token).data }
    }

    suspend fun submitMissionLog(logs: List<Int>): Result<WordCheck?> {
        val token = userInfoManager.accessTokenFlow.first() ?: return missingTokenResult()
        return runCatching { studyService.checkWords(token, logs).data }
    }

    suspend fun fetchUserMissions(missionId: Int, missions: List<Int>): Result<UserMissionData?> {
        val token = userInfoManager.accessTokenFlow.first() ?: return missingTokenResult()
        return runCatching { missionService.submitAction(token, missionId, missions).data }
    }

    suspend fun claimBonusPoints(displayType: Int, missionId: Int): Result<MoneyBagItem?> {
        val token = userInfoManager.accessTokenFlow.first() ?: return missingTokenResult()
        // The user index is read before the request so it is available for the failure report
        // below.
        val userIdx = userInfoManager.userIdxFlow.first()

        // safeApiCall takes the whole response rather than its .data, unlike the runCatching calls
        // elsewhere.
        val result = safeApiCall {
            quizService.requestBonus(displayType, missionId, token)
        }

        // listOfNotNull turns a null money_bag into an empty list, so refreshBags still runs with
        // an empty list. The true argument is passed for ignoreTodayCheck in both bonus-claim
        // methods.
        result.onSuccess { bagData ->
            localCashDataStore.refreshBags(listOfNotNull(bagData?.money_bag), true)
            // The displayed type is recorded as watched, and the preference behind
            // ConfigResetTransform is written, only after a successful claim.
            adNetworkStateManager.dataStore.edit(AdWatchedTransform(displayType, null))
            configManager.dataStore.edit(ConfigResetTransform(null))
        }

        // Failed requests are reported together with the user index
        result.exceptionOrNull()?.let { error ->
            val reported = if (error is CommonResponseFailException) {
                // When the error is a CommonResponseFailException, its code and message are copied
                // into the report, for example "code : 401, msg : expired, idx : 12". Any other
                // failure carries only the index.
                BonusPointRequestErrorException("code : ${error.code}, msg : ${error.message}, idx : $userIdx")
            } else {
                BonusPointRequestErrorException("idx : $userIdx")
            }
            // initCause chains the original error, so the report keeps the real stack trace under
            // the wrapper.
            FirebaseCrashlytics.getInstance().recordException(reported.initCause(error))
        }

        return result
    }

    suspend fun fetchReviewAnswer(displayType: Int): Result<ReviewQuizAnswer?> {
        val token = userInfoManager.accessTokenFlow.first() ?: return missingTokenResult()
        return runCatching { quizService.checkReview(displayType, token).data }
    }

    /**
     * Follows the same flow as claimBonusPoints but calls requestBonusReview, sets
     * AdRewardTransform to true and writes no config preference.
     */
    suspend fun claimDailyReward(): Result<MoneyBagItem?> {
        val token = userInfoManager.accessTokenFlow.first() ?: return missingTokenResult()
        val userIdx = userInfoManager.userIdxFlow.first()
        val result = safeApiCall { quizService.requestBonusReview(token) }
        result.onSuccess { bagItem ->
            localCashDataStore.refreshBags(listOfNotNull(bagItem?.money_bag), true)
            adNetworkStateManager.dataStore.edit(AdRewardTransform(true, null))
        }
        // The failure report is built exactly as in claimBonusPoints, including the user index.
        result.exceptionOrNull()?.let { error ->
            val reported = if (error is CommonResponseFailException) {
                BonusPointRequestErrorException("code : ${error.code}, msg : ${error.message}, idx : $userIdx")
            } else {
                BonusPointRequestErrorException("idx : $userIdx")
            }
            FirebaseCrashlytics.getInstance().recordException(reported.initCause(error))
        }
        return result
    }

    /**
     * The JVM name is fixed to confirmCheckIn. The call hits skipReview and returns its data.
     */
    @JvmName("confirmCheckIn")
    suspend fun confirmCheckIn(): Result<Unit> {
        val token = userInfoManager.accessTokenFlow.first() ?: return missingTokenResult()
        return runCatching { quizService.skipReview(token).data }
    }

    // Money bags opened whole (the lock screen's openMoneyBag / openMoneyBagWithAd).
    /**
     * Opens every coin of the bag at [index] of the stored bags at once; on success the bag leaves
     * the store. A missing bag fails without a request.
     */
    suspend fun fetchUserData(index: Int): Result<MoneyBagItem?> {
        val token = userInfoManager.accessTokenFlow.first() ?: return missingTokenResult()
        // A null bag list becomes empty, so any index then fails the lookup below.
        val bags = localCashDataStore.rewardUpdates.first().orEmpty()
        // With three stored bags, index 3 fails as "money bag 3 of 3" before any network call.
        val bag = bags.getOrNull(index) ?: return Result.failure(IndexOutOfBoundsException("money bag $index of ${bags.size}"))
        // A missing cash value is sent as 0, a missing cash_type as "quiz", and a missing
        // type_value as an empty string.
        val result = safeApiCall { quizService.submit(token, bag.cash ?: 0, bag.cash_type ?: "quiz", bag.type_value.orEmpty()) }
        // bags - bag drops only the first element equal to bag from the list read before the
        // request, then publishes the rest with false.
        result.onSuccess { localCashDataStore.publishBags(bags - bag, false) }
        return result
    }
}
