package app.user

import app.flow.CommonResponse
import app.flow.SuspendCatching.runSuspendCatchingDefault
import app.missions.model.MissionRankers

/**
 * Represents a runner that fetches an item with the given
 * [UserItemFetch] class.
 *
 * @param repo The [UserRepository3] to fetch from.
 */
class UserItemFetchRunner(
    private val repo: UserRepository3
) : suspend (String) -> Result<CommonResponse<MissionRankers?>> {
    /** Fetches the given [userId] from the given [repo]. */
    override suspend operator fun invoke(userId: String) = runSuspendCatchingDefault {
        // Each invoke builds its own UserItemFetch; thrown errors become a failed Result.
        UserItemFetch(repo, userId)()
    }
}
