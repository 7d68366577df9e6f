/*
 * Collects the mutable parts of an HTTP request (URL, method, headers, body, job and attributes)
 * and turns them into an HttpRequestData with build(). takeFrom copies another builder's state
 * into this one field by field. setClientConfig keeps the config attribute in step with a value
 * that may be null.
 */
package app.http

import app.body.EmptyBody
import app.content.OutgoingContent
import app.coroutines.CoroutineScopes
import app.http2.Attributes
import app.httpcore.DecodedParametersBuilder
import app.httpcore.HeaderBuilder
import app.httpcore.HeaderMapImpl
import app.httpcore.HeadersBuilder
import app.httpcore.HttpMethod
import app.httpcore.MessageBuilder
import app.types.Config
import com.facebook.appevents.i_2
import kotlinx.coroutines.Job

public class HttpRequestBuilder : MessageBuilder {
    public val urlBuilder: HeaderBuilder = HeaderBuilder()
    public var method: HttpMethod = HttpMethod.Get
    public val headers: HeadersBuilder = HeadersBuilder()
    /**
     * build() accepts the body only when it is an OutgoingContent; any other value makes build()
     * throw IllegalStateException naming that body.
     */
    public var body: Any = EmptyBody
    /**
     * Each builder gets its own new Job, which build() passes on as the request's
     * executionContext.
     */
    public var executionContext: Job = CoroutineScopes.newJob()
    public val attributes: Attributes = i_2.b()

    public fun build(): HttpRequestData {
        return HttpRequestData(
            this.urlBuilder.build(),
            this.method,
            HeaderMapImpl(this.headers.values),
            this.body as? OutgoingContent
                ?: throw IllegalStateException("No request transformation found: ${this.body}"),
            this.executionContext,
            this.attributes,
        )
    }

    /**
     * A null config removes the key through the map from allEntries() rather than storing null
     * under it.
     */
    public fun setClientConfig(config: Config?) {
        if (config != null) {
            this.attributes.put(BodyTypeAttributes.BodyTypeAttributeKey, config)
        } else {
            this.attributes.allEntries().remove(BodyTypeAttributes.BodyTypeAttributeKey)
        }

    }

    public fun takeFrom(builder: HttpRequestBuilder) {
        this.method = builder.method
        this.body = builder.body
        // Going through setClientConfig means a source without a config also clears this builder's
        // config; a stored value that is not a Config makes the cast throw.
        this.setClientConfig(
            builder.attributes.getOrNull(BodyTypeAttributes.BodyTypeAttributeKey) as Config?
        )
        // Copies every part of the other builder's URL
        val target = this.urlBuilder
        val source = builder.urlBuilder
        target.protocol = source.protocol
        target.host = source.host
        target.port = source.port
        target.encodedPathSegments = source.encodedPathSegments
        target.encodedUser = source.encodedUser
        target.encodedPassword = source.encodedPassword
        val parameters = i_2.d()
        i_2.i(parameters, source.encodedParameters)
        // The encoded parameters and the decoded parameters builder are both set from the same new
        // object, not from the source's own field.
        target.encodedParameters = parameters
        target.parameters = DecodedParametersBuilder(parameters)
        target.encodedFragment = source.encodedFragment
        target.trailingQuery = source.trailingQuery
        target.encodedPathSegments = target.encodedPathSegments
        i_2.i(this.headers, builder.headers)
        i_2.y(this.attributes, builder.attributes)
    }
}
