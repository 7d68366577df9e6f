package app.quarivik

import com.facebook.applinks.b_2
import javax.inject.Inject
import app.api.WordRemoteSource
import result.EmptyResult
import app.prefs.UserRepository

class StudyRepository @Inject constructor(
    private val userInfoManager: UserRepository,
    private val studyService: WordRemoteSource

) {
    /**
     * With no value from b_2.x, no request is sent and EmptyResult.empty() is returned. Request
     * errors become a failed Result.
     */
    suspend fun updateStudy(wordId: Int) =
        b_2.x(userInfoManager.userStudyPushState7Flow)?.let { deviceUuid ->
            runCatching {
                studyService.addBookmark(wordId, deviceUuid).data
            }
        } ?: EmptyResult.empty()

    /**
     * Null and failure handling is the same as in updateStudy.
     */
    suspend fun cancelStudy(wordId: Int) =
        b_2.x(userInfoManager.userStudyPushState7Flow)?.let { deviceUuid ->
            runCatching {
                studyService.deleteBookmark(wordId, deviceUuid).data
            }
        } ?: EmptyResult.empty()

}
