/*
 * Background job that reads a quiz index and bonus value from its input data, rejects bad input
 * with failure code 1, then passes both to fetchRange and reports success, or failure code 2 if
 * that call fails.
 */
package com.melsanix.worker_impl.point

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import repo.loader.RepositoryRangeLoader
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import workresult.failureData

/**
 * 포인트 요청
 * */
@HiltWorker
class BonusPointRequestWithQuizWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val useCase: RepositoryRangeLoader
): CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        val quizIdx = inputData.getInt("reward_point_request_quiz_idx", 0)
        val bonusValue = inputData.getInt("reward_point_request_bonus_value", 0)
        // Absent keys read as 0, so a missing quiz index is rejected here while a bonus of 0 is
        // allowed through.
        if (quizIdx <= 0 || bonusValue < 0) {
            return Result.failure(failureData(1))
        }
        return useCase.fetchRange(quizIdx, bonusValue).map {
            Result.success()
        }.getOrElse {
            Result.failure(failureData(2))
        }
    }
}
