/*
 * Holds the read-only form of a request that HttpRequestBuilder.build() produces: url, method,
 * headers, body, job and attributes. The init block assigns the fields and derives attributeKeys
 * once, while capability looks its entry up again on each access.
 */
package app.http

import app.content.OutgoingContent
import app.engine.HttpRequestKeys
import app.http2.Attributes
import app.http2.ReadOnlyAttributes
import app.httpcore.HeaderMap
import app.httpcore.HeaderMapImpl
import app.httpcore.HttpMethod
import app.httpcore.Url
import app.plugins.TimeoutPlugin
import kotlinx.coroutines.Job

public class HttpRequestData public constructor(
    public val url: Url,
    method: HttpMethod,
    headers: HeaderMapImpl,
    body: OutgoingContent,
    executionContext: Job,
    attributes: Attributes
) {
    public val method: HttpMethod
    public val headers: HeaderMap
    public val body: OutgoingContent
    public val executionContext: Job
    public val attributes: ReadOnlyAttributes
    public val attributeKeys: Set<*>

    // Entry of the timeout capability in the map stored under the request keys attribute
    public val capability: Any?
        get() {
            val key = TimeoutPlugin.capability
            // This getter and init both expect a Map under HttpRequestKeys.attributeKeys; any
            // other value makes the cast throw, and an absent one gives null.
            val capabilities = this.attributes.getOrNull(HttpRequestKeys.attributeKeys) as Map<*, *>?
            return capabilities?.get(key)
        }

    override fun toString(): String {
        return "HttpRequestData(url=${this.url}, method=${this.method})"
    }

    init {
        this.method = method
        this.headers = headers
        this.body = body
        this.executionContext = executionContext
        this.attributes = attributes
        val capabilities = attributes.getOrNull(HttpRequestKeys.attributeKeys) as Map<*, *>?
        this.attributeKeys = capabilities?.keys ?: emptySet<Any?>()
    }
}
