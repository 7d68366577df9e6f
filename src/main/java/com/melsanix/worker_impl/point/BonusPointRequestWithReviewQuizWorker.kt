/*
 * Background job that takes no input data and only calls fetchAll, reporting success when it
 * succeeds and failure code 2 otherwise; since nothing is validated, code 1 never comes from this
 * worker.
 */
package com.melsanix.worker_impl.point

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import repo.loader.RepositoryAllLoader
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import workresult.failureData

/**
 * 복습퀴즈로 얻은 포인트 요청
 * */
@HiltWorker
class BonusPointRequestWithReviewQuizWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val useCase: RepositoryAllLoader
): CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        return useCase.fetchAll().map {
            Result.success()
        }.getOrElse {
            Result.failure(failureData(2))
        }
    }
}
