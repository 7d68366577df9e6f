/*
 * Wraps SuspendCallAltLambda, built from the repository and the invoke argument, in
 * runSuspendCatchingDefault; UserRepository.loadUser passes it to AuthorizedCall.call.
 */
package app.user

import app.flow.SuspendCatching

class LoadUserInfoLambda(
    private val repository: UserRepository
) : suspend (String) -> Result<Any?> {

    override suspend fun invoke(clientCategory: String): Result<Any?> {
        return SuspendCatching.runSuspendCatchingDefault(SuspendCallAltLambda(repository, clientCategory))
    }

}
