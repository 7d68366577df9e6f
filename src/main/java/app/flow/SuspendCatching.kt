package app.flow

import com.melsanix.data.response.CommonResponseFailException
import kotlin.coroutines.cancellation.CancellationException

object SuspendCatching {
    // Runs the block and maps its value, turning any Exception from either step into a failure;
    // cancellation is rethrown so it reaches the caller
    @JvmName("runSuspendCatching")
    suspend fun <T, R> runSuspendCatching(
        transform: (T) -> Result<R>,
        block: suspend () -> T,
    ): Result<R> = try {
        transform(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Only Exception is caught; Errors still propagate.
        Result.failure(e)
    }

    /**
     * Passes the block's value through, except a common response whose code is not 20000, which
     * fails with CommonResponseFailException.
     */
    suspend fun <T> runSuspendCatchingDefault(block: suspend () -> T): Result<T> =
        runSuspendCatching({ checkCode(it) }, block)

    /**
     * Unwraps a common response's data; a code other than 20000 (the success code) fails with
     * CommonResponseFailException, so the code and data stay available to the caller.
     */
    suspend fun <T> runSuspendCatchingData(block: suspend () -> CommonResponse<T>): Result<T?> =
        runSuspendCatching({ checkCode(it).map { response -> response.data } }, block)

    /** Fails a common response whose code is not 20000; any other value succeeds unchanged. */
    private fun <T> checkCode(value: T): Result<T> =
        if (value is CommonResponse<*> && value.code != 20000) {
            Result.failure(CommonResponseFailException(value))
        } else {
            Result.success(value)
        }
}
