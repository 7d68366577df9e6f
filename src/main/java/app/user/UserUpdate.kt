package app.user

/**
 * Represents an action that updates an user with the given data.
 *
 * @property repository The [ShopRepository] to update this data from.
 * @property userId The unique ID for the user you want to update.
 * @property name The new name for this user.
 * @property email The new email for this user.
 */
class UserUpdate(
    private val repository: ShopRepository,
    /**
     * The unique ID for the user you want to update.
     */
    private val userId: String,
    /**
     * The new name for this user.
     */
    private val name: String,
    /**
     * The new email for this user.
     */
    private val email: String
) {
    /** Updates the user's data and returns the response. */
    suspend operator fun invoke() = repository.userService.setLockScreen(
        authToken = userId,
        lockScreenMode = name,
        lockScreenOffSetting = email
    )
}
