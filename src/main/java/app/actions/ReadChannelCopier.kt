package app.actions

import app.helpers.CoroutineScope
import app.response.HttpResponse
import io.ktor.utils.io.m_2

/**
 * Hands [origin] to the config's response handler, then discards whatever is left unread in its body.
 */
class ReadChannelCopier(private val origin: HttpResponse, private val config: BodyInterceptorConfig) {

    suspend fun copy(scope: CoroutineScope) {
        // A failing handler is swallowed, so the leftover body is still drained.
        runCatching { config.responseHandler(origin) }
        val channel = origin.content as m_2
        if (channel.p()) return
        // Draining the rest keeps unread observer data from holding up the copy that feeds this
        // channel.
        runCatching { channel.k(Long.MAX_VALUE) }
    }
}
