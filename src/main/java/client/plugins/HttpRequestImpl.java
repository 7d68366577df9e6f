/*
 * Request view frozen from an HttpRequestBuilder: method, built URL, attributes and a new headers
 * object, with no call attached.
 */
package client.plugins;

import app.http.HttpRequestBuilder;
import app.http.HttpRequestScope;
import app.http.model.Headers;
import app.http.model.HeadersImpl;
import app.http.model.HttpMethod;
import app.http.model.Url;
import app.http2.StreamBody;
import app.http2.StreamBodyImpl;

import app.config2.ResponseConverter;

import kotlin.coroutines.CoroutineContext;

public final class HttpRequestImpl implements HttpRequestScope {

    public final HttpMethod method;

    public final Url url;

    public final StreamBodyImpl attributes;

    public final HeadersImpl headers;

    public HttpRequestImpl(HttpRequestBuilder builder) {
        this.method = builder.method;
        this.url = builder.url.build();
        this.attributes = builder.attributes;
        // Wraps builder.headers.values in a new HeadersImpl, while attributes above is the
        // builder's own object, not a copy.
        this.headers = new HeadersImpl(builder.headers.values);
    }

    @Override
    public final StreamBody getAttributes() {
        return this.attributes;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // requireCall always throws IllegalStateException, so this getter never returns a context.
        requireCall();
        throw null;
    }

    @Override
    public final Headers getHeaders() {
        return this.headers;
    }

    @Override
    public final HttpMethod getMethod() {
        return this.method;
    }

    @Override
    public final Url getUrl() {
        return this.url;
    }

    /**
     * Throws on every call with the message Call is not initialized; it has no path that returns a
     * ResponseConverter.
     */
    public final ResponseConverter requireCall() {
        throw new IllegalStateException("Call is not initialized".toString());
    }
}
