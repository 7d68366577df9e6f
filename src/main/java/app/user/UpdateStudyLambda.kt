/*
 * Makes the String given to invoke into SaveStudyLambda's studyId and keeps the progress set in
 * the constructor. runSuspendCatchingDefault returns the shop call's outcome as a Result.
 */
package app.user

import app.flow.SuspendCatching

class UpdateStudyLambda(
    private val shopRepository: ShopRepository,
    private val progress: Int
) : suspend (String) -> Result<Any?> {

    override suspend fun invoke(clientCategory: String): Result<Any?> {
        return SuspendCatching.runSuspendCatchingDefault(
            SaveStudyLambda(
                shopRepository,
                clientCategory,
                progress
            )
        )
    }

}
