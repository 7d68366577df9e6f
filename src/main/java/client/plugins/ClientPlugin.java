/*
 * Plugin contract: a key, prepare from a configuration block, and install onto an HttpClient.
 */
package client.plugins;

import app.http2.AttributeKey;

import client.core.HttpClient;

import kotlin.jvm.functions.Function1;

public interface ClientPlugin {
    AttributeKey getKey();

    void install(Object plugin, HttpClient client);

    Object prepare(Function1 block);
}
