/*
 * Adapts UpdateUserLambda to the String-taking lambda shape that AuthorizedCall.call accepts. The
 * invoke argument becomes its userId, name, email and studyList come from the constructor, and
 * runSuspendCatchingDefault returns the outcome as a Result.
 */
package app.user

import app.flow.SuspendCatching

class UpdateUserInfoLambda(
    private val repository: UserRepository,
    private val name: String,
    private val email: String,
    private val studyList: ArrayList<String>
) : suspend (String) -> Result<Any?> {

    override suspend fun invoke(clientCategory: String): Result<Any?> {
        return SuspendCatching.runSuspendCatchingDefault(
            UpdateUserLambda(
                repository,
                clientCategory,
                name,
                email,
                studyList
            )
        )
    }

}
