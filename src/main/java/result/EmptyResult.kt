package result

import com.melsanix.data.response.AccessTokenNotFoundException

/** What a repository call returns when no access token is stored: a failure callers can tell apart. */
object EmptyResult {
    fun <T> empty(): Result<T> = Result.failure(AccessTokenNotFoundException())
}
