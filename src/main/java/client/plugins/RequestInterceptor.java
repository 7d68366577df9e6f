/*
 * Single hook that receives a request builder and a continuation and returns an untyped result.
 */
package client.plugins;

import app.http.HttpRequestBuilder;

import coroutines.Continuation;

public interface RequestInterceptor {
    Object intercept(HttpRequestBuilder httpRequestBuilder, Continuation completion);
}
