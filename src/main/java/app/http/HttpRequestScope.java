/*
 * Describes an HTTP request that is also a coroutine scope, exposing its attributes, coroutine
 * context, method and URL.
 */
package app.http;

import app.helpers.CoroutineScope;

import attributes.Attributes;

import httpmodel.HttpMessage;
import httpmodel.HttpMethod;
import httpmodel.Url;

import kotlin.coroutines.CoroutineContext;

public interface HttpRequestScope extends HttpMessage, CoroutineScope {
    Attributes getAttributes();

    @Override
    CoroutineContext getCoroutineContext();

    HttpMethod getMethod();

    Url getUrl();
}
