/*
 * Configuration for the HttpSend plugin: a send-count limit and a list of interceptors that starts
 * empty.
 */
package client.plugins;

import app.http2.AttributeKey;

import java.util.ArrayList;

public final class HttpSendConfig {

    public static final PluginFactory plugin = new PluginFactory(5, 0);

    public static final AttributeKey key = new AttributeKey("HttpSend");

    public final int maxSendCount;

    public final ArrayList interceptors;

    public HttpSendConfig(int maxSendCount) {
        // There is no bounds check: a zero or negative limit is stored as given.
        this.maxSendCount = maxSendCount;
        this.interceptors = new ArrayList<>();
    }
}
