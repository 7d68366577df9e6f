/*
 * Background job that reads a point value and a type string, rejects a negative value or absent
 * type with failure code 1, and passes both to updateItem. Only after that update succeeds does
 * the type pick a follow-up: writing an ad flag into one of two datastores, or posting ads data
 * with a label. The worker then reports success, or failure code 2 if the update failed.
 */
package com.melsanix.worker_impl.point

import adsdata.PostAdsDataRequestUseCase
import adsetting.SetBannerInterstitialAdUseCase
import adsetting.SetReviewQuizDoublePointAccumulateAdVisibleUseCase
import android.content.Context
import androidx.datastore.preferences.core.edit
import app.prefs.edit
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import prefs.AdPreferencesDataSource
import prefs.BannerInterstitialAdEdit
import prefs.QuizPreferencesDataSource
import prefs.ReviewQuizDoublePointAdVisibleEdit
import app.flow.continuation.UpdateItemUseCase
import workresult.failureData

/**
 * 포인트 요청
 * */
@HiltWorker
class RewardPointRequestWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val setReviewQuizDoublePointAccumulateAdVisibleUseCase: SetReviewQuizDoublePointAccumulateAdVisibleUseCase,
    private val setBannerInterstitialAdUseCase: SetBannerInterstitialAdUseCase,
    private val postAdsDataRequestUseCase: PostAdsDataRequestUseCase,
    private val useCase: UpdateItemUseCase
): CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // An absent value reads as 0 and is accepted, while an absent type reads as null and is
        // rejected.
        val value = inputData.getInt("reward_point_request_value", 0)
        val type = inputData.getString("reward_point_request_type")
        if (value < 0 || type == null) {
            return Result.failure(failureData(1))
        }
        // onSuccess hands back the same result, so what the follow-up returns does not decide the
        // outcome; a type not listed below still succeeds, just with no follow-up.
        val result = useCase.updateItem(value, type).onSuccess {
            when(type) {
                "bottom_it" -> {
                    // 배너 전면 광고 플래그를 데이터스토어에 직접 기록
                    val adPreferences = setBannerInterstitialAdUseCase.repository.adPreferences as AdPreferencesDataSource
                    adPreferences.dataStore.edit(BannerInterstitialAdEdit(true, null))
                }
                "review_bonus" -> {
                    // 복습퀴즈 포인트 2배 적립 광고 노출 플래그를 데이터스토어에 직접 기록
                    val quizPreferences = setReviewQuizDoublePointAccumulateAdVisibleUseCase.repository.quizPreferences as QuizPreferencesDataSource
                    quizPreferences.dataStore.edit(ReviewQuizDoublePointAdVisibleEdit(true, null))
                }
                "reward" -> {
                    // Type strings map to different labels here, for example "reward" posts
                    // "moneyBag" rather than "reward".
                    postAdsDataRequestUseCase("moneyBag")
                }
                "reward_mission" -> {
                    postAdsDataRequestUseCase("mission")
                }
                "reward_coupang" -> {
                    postAdsDataRequestUseCase("coupang")
                }
            }
        }
        // Only updateItem's outcome is mapped here: success becomes Result.success, any failure
        // becomes failure code 2.
        return result.map {
            Result.success()
        }.getOrElse {
            Result.failure(failureData(2))
        }
    }

}
