package app.actions

import app.client.HttpClient
import app.config2.ConfigRequest
import app.config2.ResponseConverter
import io.ktor.utils.io.q_2

/**
 * A call that keeps the request of [originCall] and answers with its response, whose body is read from [content].
 */
class ContentHttpCall(client: HttpClient, content: q_2, originCall: ResponseConverter) : ResponseConverter(client) {
    init {
        request = ConfigRequest(this, originCall.request)
        // The new response keeps originCall's status, headers, protocol and timestamps but reads
        // its body from content.
        response = DelegatingHttpResponse(this, content, originCall.response)
    }
}
