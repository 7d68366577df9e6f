/*
 * A background job that uses midnight at the start of the current day as a cutoff. It deletes the
 * cached file named by each entry the DAO returns for that cutoff, then asks the DAO to delete
 * previous entries for the same cutoff. Files go first because the rows supply their names.
 */
package com.melsanix.worker_repo_impl.file.tts

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.audio.db.DaoMarker
import java.io.File
import java.util.Calendar

@HiltWorker
class YesterdayTTSFileDeleteWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val ttsAudioDao: DaoMarker,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        /** 어제 날짜 구하기 */
        val storedToday: Calendar = Calendar.getInstance()
        // Only the date is set, so the time fields stay zero: 00:00 today in the default time
        // zone.
        val storedCalendar: Calendar = Calendar.Builder().setDate(
            storedToday.get(Calendar.YEAR),
            storedToday.get(Calendar.MONTH),
            storedToday.get(Calendar.DAY_OF_MONTH)
        ).build()
        val yesterdayStartTime = storedCalendar.time

        // Each deletion is wrapped in runCatching, so one failure neither stops the loop nor fails
        // the job.
        ttsAudioDao.getAudioTTSOnEarlyDate(yesterdayStartTime).map { ttsAudioEntity ->
            ttsAudioEntity.localFileName
        }.map { fileName ->
            File(applicationContext.cacheDir, "tts_audio${File.separator}${fileName}")
        }.forEach { file ->
            runCatching { file.delete() }
        }

        ttsAudioDao.deletePreviousTTS(yesterdayStartTime)

        return Result.success()
    }
}
