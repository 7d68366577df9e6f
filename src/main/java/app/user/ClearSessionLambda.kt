/*
 * Saves the category remotely through LoadStudyLambda, then records userId with the user info
 * manager, stores description in the DataStore through SetAppStringPrefAction, and enqueues TTS
 * cleanup on the repository's WorkManager. Success and failure both return the same remote Result.
 */
package app.user

import androidx.datastore.preferences.core.edit
import app.flow.SuspendCatching
import ttsaudio.enqueueTtsCleanup
import app.prefs.SetAppStringPrefAction
import app.prefs.edit

/**
 * The String given to invoke becomes LoadStudyLambda's studyId, sent together with the progress
 * set in the constructor.
 */
class ClearSessionLambda(
    private val repository: UserRepository,
    private val progress: Int,
    private val userId: String,
    private val description: String
) : suspend (String) -> Result<Any?> {

    override suspend fun invoke(clientCategory: String): Result<Any?> {
        val studyMaterialsResult = SuspendCatching.runSuspendCatchingDefault(
            LoadStudyLambda(
                repository,
                clientCategory,
                progress
            )
        )
        // Local values are only stored once the remote call has succeeded.
        if (studyMaterialsResult.isFailure) {
            return studyMaterialsResult
        }
        val userInfoDataSource = repository.userInfoDataSource
        userInfoDataSource.userInfoManager.saveWordCategoryName(userId)
        userInfoDataSource.userInfoManager.dataStore.edit(
            SetAppStringPrefAction(description)
        )
        // The cleanup is enqueued only after both local writes have finished.
        enqueueTtsCleanup(repository.workerManager).enqueue()
        return studyMaterialsResult
    }

}
