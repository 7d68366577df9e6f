package app.auth

import app.coroutines.InstallRepository
import kotlinx.coroutines.flow.first
import result.EmptyResult

/**
 * Runs a request that needs the stored access token: without one it returns EmptyResult.empty()
 * and makes no request, else it hands the token to [query] and returns its result.
 */
object AuthorizedCall {
    suspend fun <T> call(dataSource: InstallRepository, query: suspend (String) -> Result<T>): Result<T> {
        val token = dataSource.userInfoManager.accessTokenFlow.first() ?: return EmptyResult.empty()
        return query(token)
    }
}
