/*
 * Wraps a Ktor response so that its body comes from a given channel under a given call, while
 * status, headers, version and times are read from origin on every access.
 */
@file:OptIn(InternalAPI::class)

package app.actions

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.InternalAPI
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

class DelegatingHttpResponse(
    override val call: HttpClientCall, override val content: ByteReadChannel, private val origin: HttpResponse
) : HttpResponse() {
    /**
     * Read once at construction, unlike the getters below, so this response runs in origin's
     * context and job.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext
    override val requestTime: GMTDate
        get() = origin.requestTime
    override val responseTime: GMTDate
        get() = origin.responseTime
    override val version: HttpProtocolVersion
        get() = origin.version
    override val headers: Headers
        get() = origin.headers
    override val status: HttpStatusCode
        get() = origin.status
}
