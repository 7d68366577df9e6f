package app.user

/**
 * Represents an action that saves an user's data to a repository.
 *
 * @property repository The [UserRepository3] to save to.
 * @property userId Unique ID referring to the user whose data you want to save.
 * @property name The new name of this user.
 * @property email The new email of this user.
 */
class UserSave(
    private val repository: UserRepository3,
    /**
     * Unique ID referring to the user whose data you want to save.
     */
    private val userId: String,
    /**
     * The new name of this user.
     */
    private val name: String,
    /**
     * The new email of this user.
     */
    private val email: String
) {
    /**
     * Saves the given data to the repository and returns the response.
     */
    suspend operator fun invoke() = repository.userService.setLockScreen(
        authToken = userId,
        lockScreenMode = name,
        lockScreenOffSetting = email
    )
}
