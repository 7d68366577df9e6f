/*
 * Background job that reads a bonus value from its input data, rejects a negative value with
 * failure code 1, then passes it to getItem and reports success, or failure code 2 if that call
 * fails.
 */
package com.melsanix.worker_impl.point

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.flow.continuation.GetItemUseCase
import workresult.failureData

/**
 * 포인트 요청
 * */
@HiltWorker
class CoupangBonusPointRequestWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val useCase: GetItemUseCase
): CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        // An absent key reads as 0, which passes the check below, so getItem can be called with a
        // bonus of 0.
        val bonusValue = inputData.getInt("reward_point_request_bonus_value", 0)
        if (bonusValue < 0) {
            return Result.failure(failureData(1))
        }
        return useCase.getItem(bonusValue).map {
            Result.success()
        }.getOrElse {
            Result.failure(failureData(2))
        }
    }
}
