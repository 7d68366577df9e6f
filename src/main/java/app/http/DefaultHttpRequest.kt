/*
 * Adapts an HttpRequestData into an HttpRequestScope: method, url, headers and attributes are read
 * once at construction, while coroutineContext is fetched from the ResponseConverter on each
 * access.
 */
package app.http

import app.config2.ResponseConverter
import app.http2.ReadOnlyAttributes
import app.httpcore.HeaderMap
import app.httpcore.HttpMethod
import app.httpcore.Url
import kotlin.coroutines.CoroutineContext

internal class DefaultHttpRequest(private val call: ResponseConverter, data: HttpRequestData) :
    HttpRequestScope {
    override val method: HttpMethod = data.method
    override val url: Url = data.url

    override val headers: HeaderMap = data.headers

    override val coroutineContext: CoroutineContext
        get() = call.coroutineContext

    override val attributes: ReadOnlyAttributes = data.attributes
}
