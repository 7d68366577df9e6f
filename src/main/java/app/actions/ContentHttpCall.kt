package app.actions

import app.config2.ConfigRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.utils.io.ByteReadChannel

/**
 * A call that keeps the request of [originCall] and answers with its response, whose body is read from [content].
 */
class ContentHttpCall(client: HttpClient, content: ByteReadChannel, originCall: HttpClientCall) : HttpClientCall(client) {
    init {
        request = ConfigRequest(this, originCall.request)
        // The new response keeps originCall's status, headers, protocol and timestamps but reads
        // its body from content.
        response = DelegatingHttpResponse(this, content, originCall.response)
    }
}
