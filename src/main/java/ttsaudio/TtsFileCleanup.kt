/*
 * Builds a two-step WorkManager chain for TTS audio files: a delete worker given a cutoff time,
 * then a second delete worker that starts only after the first one succeeds.
 */
package ttsaudio

import androidx.work.WorkContinuation
import androidx.work.WorkManager
import com.melsanix.worker_repo_impl.file.tts.UnManagingFromBeforeCurrentTimeTTSFileDeleteWorker
import com.melsanix.worker_repo_impl.file.tts.UnManagingTTSFileDeleteWorker
import kotlin.time.Duration.Companion.days

/**
 * The chain is returned but not enqueued, so nothing runs until the caller calls enqueue(). The
 * cutoff is now minus 604,800,000 ms (7 × 86,400 s × 1000).
 */
fun enqueueTtsCleanup(workManager: WorkManager): WorkContinuation = workManager
    .beginWith(
        listOf<androidx.work.OneTimeWorkRequest>(
            androidx.work.OneTimeWorkRequestBuilder<UnManagingFromBeforeCurrentTimeTTSFileDeleteWorker>()
                .setInputData(
                    androidx.work.Data.Builder()
                        .putLong(
                            "delete_before_time",
                            System.currentTimeMillis() - 7.days.inWholeSeconds*1000
                        ).build()
                ).build()
        )
    )
    .then(
        listOf<androidx.work.OneTimeWorkRequest>(
            androidx.work.OneTimeWorkRequestBuilder<UnManagingTTSFileDeleteWorker>().build()
        )
    )
