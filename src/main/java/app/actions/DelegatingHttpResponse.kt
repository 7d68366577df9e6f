package app.actions

import app.config2.ResponseConverter
import app.http.Headers
import app.http.ProtocolVersion
import app.http.StatusCode
import app.response.HttpResponse
import app.time.Timestamp
import io.ktor.utils.io.q_2
import kotlin.coroutines.CoroutineContext

/**
 * Only call and content differ from origin; all else is read from origin on each access.
 */
class DelegatingHttpResponse(
    override val call: ResponseConverter, override val content: q_2, private val origin: HttpResponse
) : HttpResponse() {
    /**
     * Unlike the other properties, this is taken from origin once, at construction.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext
    override val bodyData: Timestamp
        get() = origin.bodyData
    override val extraData: Timestamp
        get() = origin.extraData
    override val protocol: ProtocolVersion
        get() = origin.protocol
    override val headers: Headers
        get() = origin.headers
    override val status: StatusCode
        get() = origin.status
}
