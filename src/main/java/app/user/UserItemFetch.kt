package app.user

/**
 * Represents an action that fetches an item by the given [repo].
 */
class UserItemFetch(
    private val repo: UserRepository3,
    private val userId: String
) {
    /** Fetches the given [userId] from the [repo]. */
    suspend operator fun invoke() = repo.configService.fetchMissionRankers(userId)
}
