/*
 * Deletes cached TTS audio files for rows marked as saved locally, then hands the rows whose files
 * are gone to AudioWriteTask in one Room transaction. It reads every row with a non-null
 * localFileName through a raw Room cursor and maps each row to a path under cacheDir/tts_audio. It
 * deletes the files that exist and keeps only the rows whose deletion succeeded or whose file was
 * already absent. The input flag decides whether rows whose file deletion failed are passed on as
 * well.
 */
package com.melsanix.worker_repo_impl.file.tts

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.audio.db.AudioWriteTask
import app.audio.db.DaoMarker
import app.audio.db.TtsAudioDaoImpl
import app.tts.entity.TtsAudioEntity
import java.io.File

@HiltWorker
class ClearTTSFilesWorker
@AssistedInject
constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val ttsAudioDao: DaoMarker
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        // The flag is read from the raw map instead of getBoolean, so a missing key, or a value
        // stored as any other type, falls back to false.
        val notExistsDataDelete = inputData.keyValueMap[IS_NOT_EXISTS_DATA_DELETE] as? Boolean ?: false
        val dao = ttsAudioDao as TtsAudioDaoImpl
        // 로컬 파일 이름이 있는 TTS 오디오 조회
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tts_audio_table WHERE localFileName IS NOT NULL", 0)
        dao.database.assertNotSuspendingTransaction()
        // This method owns both the cursor and the acquired query, and the finally block closes
        // and releases them even if a column lookup throws.
        val cursor = query(dao.database, query, false)
        val localFileAudios = try {
            val audioFileKeyIndex = getColumnIndexOrThrow(cursor, "audioFileKey")
            val remoteUrlIndex = getColumnIndexOrThrow(cursor, "remoteUrl")
            val localFileNameIndex = getColumnIndexOrThrow(cursor, "localFileName")
            val createdAtIndex = getColumnIndexOrThrow(cursor, "createdAt")
            val updateAtIndex = getColumnIndexOrThrow(cursor, "updateAt")
            val audios = ArrayList<TtsAudioEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val audioFileKey = if (cursor.isNull(audioFileKeyIndex)) null else cursor.getString(audioFileKeyIndex)
                val remoteUrl = if (cursor.isNull(remoteUrlIndex)) null else cursor.getString(remoteUrlIndex)
                val localFileName = if (cursor.isNull(localFileNameIndex)) null else cursor.getString(localFileNameIndex)
                val createdAtTimestamp = if (cursor.isNull(createdAtIndex)) null else cursor.getLong(createdAtIndex)
                val createdAt = dao.converters.toDate(createdAtTimestamp)
                val updateAtTimestamp = if (cursor.isNull(updateAtIndex)) null else cursor.getLong(updateAtIndex)
                val updateAt = dao.converters.toDate(updateAtTimestamp)
                audios.add(TtsAudioEntity(audioFileKey, remoteUrl, localFileName, createdAt, updateAt))
            }
            audios
        } finally {
            cursor.close()
            query.release()
        }
        val targetFiles = localFileAudios.map { audio ->
            File(applicationContext.cacheDir, "tts_audio${File.separator}${audio.localFileName}")
        }
        // This relies on targetFiles keeping the same order as localFileAudios, so that the index
        // selects the matching row, and it counts a missing file as a success. Example: if A is
        // deleted, B is absent and C fails to delete, a false flag keeps A and B, and a true flag
        // keeps all three.
        val deletableAudios = targetFiles.mapIndexed { index, audioFile ->
            val result = if (audioFile.exists()) {
                audioFile.delete()
            } else {
                true
            }
            if (result || notExistsDataDelete) {
                localFileAudios[index]
            } else {
                null
            }
        }.filterNotNull().toTypedArray()
        // 대상 엔티티를 DB에서 삭제
        CoroutinesRoom.execute(dao.database, true, AudioWriteTask(dao, deletableAudios, 1))
        return Result.success()
    }

    companion object {
        const val IS_NOT_EXISTS_DATA_DELETE = "NOT_EXISTS_DATA_DELETE"
    }
}
