package network

import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs one API request and wraps its outcome in a [Result]: the value, or the failure it threw. A
 * cancellation is not a failure of the request and is thrown on to the caller's coroutine.
 */
inline fun <T> safeApiCall(call: () -> T): Result<T> =
    try {
        Result.success(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
