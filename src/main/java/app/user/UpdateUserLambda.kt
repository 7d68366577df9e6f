/*
 * Sends userId, name, email and studyList to userService.updatePushSettings and returns the raw
 * response; UpdateUserInfoLambda supplies userId from its invoke argument.
 */
package app.user

class UpdateUserLambda(
    private val repository: UserRepository,
    private val userId: String,
    private val name: String,
    private val email: String,
    private val studyList: ArrayList<String>
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return repository.userService.updatePushSettings(userId, name, email, studyList)
    }

}
