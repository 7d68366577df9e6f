package app.user

import com.melsanix.data.config.HomeInfo
import app.flow.SuspendCatching.runSuspendCatchingDefault

/**
 * Loads the home info for a user and, when it is available, hands it to the
 * user info data source.
 */
class HomeInfoLoader(
    private val repository: UserRepository3
) : suspend (String) -> Result<HomeInfo?> {
    override suspend operator fun invoke(userId: String): Result<HomeInfo?> {
        val result = runSuspendCatchingDefault {
            GetUserLambda(repository, userId)().data
        }

        // Sync runs only when the fetch succeeded; a failed Result is returned untouched. Sync
        // errors are not caught.
        result.getOrNull()?.let { info ->
            repository.userInfoDataSource.syncHomeInfo(info)
        }

        return result
    }
}
