/*
 * Reconciles the TTS cache directory with the audio table in both directions. It first deletes
 * files whose names match no row's localFileName. It then rewrites the rows whose localFileName is
 * not among the remaining files so that they no longer carry it, and finally makes sure
 * cacheDir/tts_audio exists as a directory. deleteOrphanedEntries lists the directory again, so it
 * sees the state after the first pass.
 */
package com.melsanix.worker_repo_impl.file.tts

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.room.CoroutinesRoom
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.audio.db.AudioWriteTask
import app.audio.db.DaoMarker
import app.audio.db.TtsAudioDaoImpl
import app.tts.entity.TtsAudioEntity
import util.FileHelper
import java.io.File

@HiltWorker
class UnManagingTTSFileDeleteWorker
@AssistedInject
constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val ttsAudioDao: DaoMarker
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        val allTTSFiles = (ttsAudioDao as TtsAudioDaoImpl).getAllAudio()
        // With no rows at all, every cache file is deleted and the directory is not recreated.
        if (allTTSFiles.isEmpty()) {
            File(applicationContext.cacheDir, "tts_audio").listFiles()?.forEach { FileHelper.deleteFile(it) }
            return Result.success()
        }
        val cachedTTSFiles =
            File(applicationContext.cacheDir, "tts_audio").listFiles()
        // This pass subtracts one set of names from the other, so a file is kept only when some
        // row's localFileName equals its name exactly. listFiles returns null when the directory
        // is missing, which skips the pass.
        if (!cachedTTSFiles.isNullOrEmpty()) {
            // DB에 없는 캐시 파일 삭제
            cachedTTSFiles
                .map { it.name }
                .minus(allTTSFiles.map { it.localFileName }.toSet())
                .filterNotNull()
                .map {
                    File(applicationContext.cacheDir, "tts_audio${File.separator}${it}")
                }
                .forEach { FileHelper.deleteFile(it) }
        }

        deleteOrphanedEntries(allTTSFiles)

        val ttsAudioDir = File(applicationContext.cacheDir, "tts_audio${File.separator}")
        when {
            !ttsAudioDir.exists() -> ttsAudioDir.mkdirs()
            // A plain file occupying the path is removed so that the directory can be created
            // there.
            !ttsAudioDir.isDirectory -> {
                FileHelper.deleteFile(ttsAudioDir)
                ttsAudioDir.mkdirs()
            }
        }
        return Result.success()
    }

    // Entity names that are absent from the listing are mapped back to the first row with that
    // name. Each such row is rebuilt from audioFileKey, remoteUrl and createdAt only, which leaves
    // the other fields at the entity's defaults.
    private suspend fun deleteOrphanedEntries(allTTSFiles: List<TtsAudioEntity>) {
        val deletableRelationData = allTTSFiles
            .map {
                it.localFileName
            }.minus(
                (File(applicationContext.cacheDir, "tts_audio").listFiles()?.map {
                    it.name
                } ?: emptyList()).toSet()
            )
            .mapNotNull { fileName ->
                allTTSFiles.firstOrNull { it.localFileName == fileName }
            }
            .map {
                // 로컬 파일 이름 없이 다시 생성
                TtsAudioEntity(
                    audioFileKey = it.audioFileKey,
                    remoteUrl = it.remoteUrl,
                    createdAt = it.createdAt
                )
            }
            .toTypedArray()
        val dao = ttsAudioDao as TtsAudioDaoImpl
        // 엔티티 일괄 업데이트
        CoroutinesRoom.execute(dao.database, true, AudioWriteTask(dao, deletableRelationData, 2))
    }
}
