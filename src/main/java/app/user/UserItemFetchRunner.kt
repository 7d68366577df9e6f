package app.user

import app.flow.SuspendCatching.runSuspendCatchingDefault

/**
 * Represents a runner that fetches an item with the given
 * [UserItemFetch] class.
 *
 * @param repo The [UserRepository3] to fetch from.
 */
class UserItemFetchRunner(
    private val repo: UserRepository3
) {
    /** Fetches the given [userId] from the given [repo]. */
    suspend operator fun invoke(userId: String) = runSuspendCatchingDefault {
        // Each invoke builds its own UserItemFetch; thrown errors become a failed Result.
        UserItemFetch(repo, userId)()
    }
}
