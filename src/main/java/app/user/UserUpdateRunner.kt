package app.user

import app.flow.CommonResponse
import app.flow.SuspendCatching.runSuspendCatchingDefault

/**
 * Represents a runner that updates the user info of the user with the
 * given ID provided in [invoke].
 *
 * @property repository The repository you want to save the data to.
 * @property name The new name for the user with the given ID provided in
 * [invoke] to change it to.
 * @property email The new email for the user with the given ID provided in
 * [invoke] to change it to.
 */
class UserUpdateRunner(
    private val repository: ShopRepository,
    /**
     * The new name for the user with the given ID provided in
     * [invoke] to change it to.
     */
    name: String,
    /**
     * The new email for the user with the given ID provided in
     * [invoke] to change it to.
     */
    email: String
) : suspend (String) -> Result<CommonResponse<Unit?>> {
    /**
     * The name for the user with the given ID provided in
     * [invoke] to change it to.
     */
    private val username = name

    /**
     * Name and email are fixed at construction, so one runner applies the same values to whichever
     * user ID each invoke receives.
     */
    private val userEmail = email

    /**
     * Updates the user info and returns it.
     *
     * @param userId Unique ID of the user to update.
     * @return The result of the query.
     */
    override suspend operator fun invoke(userId: String): Result<CommonResponse<Unit?>> = runSuspendCatchingDefault {
        // Goes through userService.setLockScreen, the same call UserSave makes; any thrown error
        // is returned as a failed Result.
        UserUpdate(
            repository = repository,
            userId = userId,
            name = username,
            email = userEmail
        )()
    }
}
