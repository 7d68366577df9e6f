package app.quarivik

import kotlinx.coroutines.flow.first
import javax.inject.Inject
import app.api.WordRemoteSource
import result.EmptyResult
import app.prefs.UserRepository

class StudyRepository @Inject constructor(
    private val userInfoManager: UserRepository,
    val studyService: WordRemoteSource

) {
    /**
     * With no stored access token, no request is sent and EmptyResult.empty() is returned. Request
     * errors become a failed Result.
     */
    @JvmName("updateStudy")
    suspend fun updateStudy(wordId: Int) =
        userInfoManager.accessTokenFlow.first()?.let { deviceUuid ->
            runCatching {
                studyService.addBookmark(wordId, deviceUuid).data
            }
        } ?: EmptyResult.empty()

    /**
     * Null and failure handling is the same as in updateStudy.
     */
    @JvmName("cancelStudy")
    suspend fun cancelStudy(wordId: Int) =
        userInfoManager.accessTokenFlow.first()?.let { deviceUuid ->
            runCatching {
                studyService.deleteBookmark(wordId, deviceUuid).data
            }
        } ?: EmptyResult.empty()

}
