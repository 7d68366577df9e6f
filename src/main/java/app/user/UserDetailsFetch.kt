package app.user

/**
 * Represents an action that fetches details of an user with [userId] from
 * a [repository].
 *
 * @property repository The [UserRepository3] to get the data from.
 * @property userId The ID to use to fetch details.
 */
class UserDetailsFetch(
    private val repository: UserRepository3,
    private val userId: String
) {
    /** Fetches the details from the given repository and returns it. */
    suspend operator fun invoke() = repository.configService.fetchOnboardingConfig(userId)
}
