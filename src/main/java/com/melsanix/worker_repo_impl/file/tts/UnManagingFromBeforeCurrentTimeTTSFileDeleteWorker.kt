/*
 * Deletes TTS cache files and rows that were last updated before a cutoff time. The cutoff comes
 * from the delete_before_time input in epoch milliseconds and defaults to seven days before now.
 * Matching rows are queried first, their files are removed from cacheDir/tts_audio, and then
 * DeleteDateCallable removes the rows by the same Date.
 */
package com.melsanix.worker_repo_impl.file.tts

import android.content.Context
import android.os.CancellationSignal
import androidx.hilt.work.HiltWorker
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.audio.db.AudioQueryCallable
import app.audio.db.DaoMarker
import app.audio.db.DeleteDateCallable
import app.audio.db.TtsAudioDaoImpl
import app.tts.entity.TtsAudioEntity
import java.io.File
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@HiltWorker
class UnManagingFromBeforeCurrentTimeTTSFileDeleteWorker
@AssistedInject
constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val ttsAudioDao: DaoMarker
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        // 기준 시각이 없으면 현재로부터 7일 전
        val defaultDeleteBeforeTime =
            System.currentTimeMillis() - 7.toDuration(DurationUnit.DAYS).toLong(DurationUnit.MILLISECONDS)
        // Example: if now is 1,000,000,000,000 ms, the default cutoff is 1,000,000,000,000 −
        // 604,800,000 = 999,395,200,000 ms.
        val deleteBeforeDate = Date(inputData.getLong("delete_before_time", defaultDeleteBeforeTime))
        val dao = ttsAudioDao as TtsAudioDaoImpl
        // 기준 시각 이전에 갱신된 TTS 파일 조회
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tts_audio_table where updateAt < ?", 1)
        val deleteBeforeTimestamp = dao.converters.toTimestamp(deleteBeforeDate)
        if (deleteBeforeTimestamp == null) {
            query.bindNull(1)
        } else {
            query.bindLong(1, deleteBeforeTimestamp)
        }
        // The rows are read before the delete runs, because their file names can no longer be
        // found once the rows are gone.
        val predictDeletedFiles = CoroutinesRoom.execute(
            dao.database,
            false,
            CancellationSignal(),
            AudioQueryCallable(dao, query, 1)
        ) as List<TtsAudioEntity>
        predictDeletedFiles.map { file ->
            file.localFileName
        }.forEach { fileName ->
            val file = File(
                applicationContext.cacheDir,
                "tts_audio${File.separator}${fileName}"
            )
            // A failing delete is ignored, so one file cannot stop the remaining files or the row
            // deletion.
            runCatching {
                file.delete()
            }
        }
        CoroutinesRoom.execute(dao.database, true, DeleteDateCallable(dao, deleteBeforeDate, 0))
        return Result.success()
    }
}
