/*
 * Parameterless suspend function that fetches the user category with the token captured at
 * construction.
 */
package app.user

class SuspendCallAltLambda(
    private val repository: UserRepository,
    private val studyApiToken: String
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return repository.studyService.getUserCategory(studyApiToken)
    }
}
