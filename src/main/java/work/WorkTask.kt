package work

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkContinuation
import androidx.work.WorkManager
import com.melsanix.worker_repo_impl.file.tts.TTSFileDownloadWorker
import com.melsanix.worker_repo_impl.file.tts.YesterdayTTSFileDeleteWorker

/**
 * The TTS-cache work that follows each load of today's words: audio cached before today goes
 * (YesterdayTTSFileDeleteWorker), then the rows still without a cache file are downloaded
 * (TTSFileDownloadWorker, which picks up a failed download on the next load).
 */
fun workTask(workManager: WorkManager): WorkContinuation = workManager
    .beginWith(OneTimeWorkRequestBuilder<YesterdayTTSFileDeleteWorker>().build())
    .then(OneTimeWorkRequestBuilder<TTSFileDownloadWorker>().build())
