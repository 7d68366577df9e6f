package shared

import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.cancellation.CancellationException

/**
 * When the HTTP client retries a request: a reply with a 5xx status, or a failure other than a
 * cancellation (a timeout included).
 */
object RetryRules {
    @JvmField
    val primaryResponseRetry: HttpRequestRetry.ShouldRetryContext.(HttpRequest, HttpResponse) -> Boolean =
        { _, response -> response.status.value in 500..599 }

    @JvmField
    val primaryExceptionRetry: HttpRequestRetry.ShouldRetryContext.(HttpRequestBuilder, Throwable) -> Boolean =
        { _, cause -> cause !is CancellationException }

    @JvmField
    val secondaryResponseRetry = primaryResponseRetry

    @JvmField
    val secondaryExceptionRetry = primaryExceptionRetry
}
