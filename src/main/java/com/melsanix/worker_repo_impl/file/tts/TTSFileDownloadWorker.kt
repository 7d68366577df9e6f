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
import app.manager.KakaoAuthService
import util.FileHelper
import java.io.File

@HiltWorker
class TTSFileDownloadWorker
@AssistedInject
constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val ttsAudioDao: DaoMarker
) : CoroutineWorker(context, workerParams) {
    // Downloads run one at a time inside the filter. Rows whose download fails keep a null
    // localFileName and are picked up again on the next run. Rows whose cache file already exists
    // are skipped without recording its name.
    override suspend fun doWork(): Result {
        // Only the concrete DAO exposes db. Any other DaoMarker implementation throws
        // ClassCastException here.
        val dao = ttsAudioDao as TtsAudioDaoImpl
        // DB에 로컬 파일 명이 없고 로컬에도 존재하는 파일이 없는 경우에 한해서 TTSAudioEntity 추출 -> 파일 다운로드 후 TTSAudioEntity 로컬파일 이름 업데이트
        val nonLocalSavedAudios = dao.getAllAudio()
            .filter { audio ->
                audio.localFileName == null && !File(
                    applicationContext.cacheDir,
                    "tts_audio${File.separator}${KakaoAuthService.fileNameOf(audio.remoteUrl)}"
                ).exists()
            }
            .map { audio ->
                audio to KakaoAuthService.fileNameOf(audio.remoteUrl)
            }
            .filter { (audio, cachingFileName) ->
                FileHelper.downloadFile(
                    context = applicationContext,
                    downloadFilePath = "tts_audio${File.separator}${cachingFileName}",
                    sourceUrl = audio.remoteUrl,
                ).isSuccess
            }
            .map { (audio, cachingFileName) ->
                audio.copy(
                    localFileName = cachingFileName
                )
            }
        // 엔티티 일괄 업데이트
        CoroutinesRoom.execute(dao.database, true, AudioWriteTask(dao, nonLocalSavedAudios.toTypedArray(), 2))
        // Returns success even if every download failed.
        return Result.success()
    }
}
