package app.user

import app.flow.CommonResponse
import app.flow.SuspendCatching.runSuspendCatchingDefault

/**
 * Represents a runner that saves and runs operations on the user with the
 * given ID provided in [invoke].
 *
 * @property repository The repository you want to save the data to.
 * @property name The name of the user with the given ID provided in
 * [invoke] to change its value to.
 * @property email The email of the user with the given ID provided in [invoke]
 * to change its value to.
 */
class UserSaveRunner(
    private val repository: UserRepository3,
    /**
     * The name of the user with the given ID provided in
     * [invoke] to change its value to.
     */
    name: String,
    /**
     * The email of the user with the given ID provided in [invoke]
     * to change its value to.
     */
    email: String
) : suspend (String) -> Result<CommonResponse<Unit?>> {
    /**
     * The name of the user with the given ID provided in
     * [invoke] to change its value to.
     */
    private val username = name

    /**
     * The email of the user with the given ID provided in [invoke]
     * to change its value to.
     */
    private val userEmail = email

    /**
     * Saves the user's information to it's repository.
     *
     * @param userId The ID of the user whose new data is provided by this
     * runner to save. This cannot be null.
     *
     * @return A result that contains the queried result.
     */
    override suspend operator fun invoke(userId: String): Result<CommonResponse<Unit?>> = runSuspendCatchingDefault {
        // Name and email were fixed when the runner was built, so every invoke sends the same
        // values and only the user ID varies. A new UserSave is made per call, and any exception
        // from setLockScreen becomes a failed Result.
        UserSave(
            repository = repository,
            userId = userId,
            name = username,
            email = userEmail
        )()
    }
}
