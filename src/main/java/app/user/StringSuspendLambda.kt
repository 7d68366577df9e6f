/*
 * Suspend function taking a token that gets the category list from the repository's study service,
 * wrapped into a Result by runSuspendCatchingDefault.
 */
package app.user

import app.flow.SuspendCatching

class StringSuspendLambda(
    private val repository: UserRepository
) : suspend (String) -> Result<Any?> {
    override suspend fun invoke(studyApiToken: String): Result<Any?> {
        return SuspendCatching.runSuspendCatchingDefault {
            repository.studyService.getCategoryList(studyApiToken)
        }
    }
}
