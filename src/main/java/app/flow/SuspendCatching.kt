package app.flow

object SuspendCatching {
    // Runs the block and maps its value, turning any Exception from either step into a failure
    suspend fun <T, R> runSuspendCatching(
        transform: (T) -> Result<R>,
        block: suspend () -> T,
    ): Result<R> = try {
        transform(block())
    } catch (e: Exception) {
        // Only Exception is caught; Errors still propagate.
        Result.failure(e)
    }

    /**
     * Passes the block's value through unchanged.
     */
    suspend fun <T> runSuspendCatchingDefault(block: suspend () -> T): Result<T> =
        runSuspendCatching({ Result.success(it) }, block)
}
