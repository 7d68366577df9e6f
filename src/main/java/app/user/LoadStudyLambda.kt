/*
 * Sends progress and studyId to studyService.saveUserCategory; ClearSessionLambda uses the outcome
 * to decide on its local writes.
 */
package app.user

class LoadStudyLambda(
    private val repository: UserRepository,
    private val studyId: String,
    private val progress: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return repository.studyService.saveUserCategory(progress, studyId)
    }

}
