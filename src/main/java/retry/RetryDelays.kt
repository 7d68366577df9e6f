package retry

import io.ktor.client.plugins.HttpRequestRetry
import kotlin.random.Random

/**
 * How long the HTTP client waits before a retry: one second doubled per attempt, plus up to a
 * second of jitter.
 */
object RetryDelays {
    @JvmField
    val primaryDelay: HttpRequestRetry.DelayContext.(Int) -> Long =
        { retry -> (1000L shl (retry - 1).coerceIn(0, 10)) + Random.nextLong(1000L) }

    @JvmField
    val secondaryDelay = primaryDelay
}
