/*
 * A PluginFactory with tag 3, paired with the RequestLifecycle attribute key.
 */
package client.plugins;

import app.http2.AttributeKey;

public final class RequestLifecycleKeys {

    public static final PluginFactory plugin = new PluginFactory(3, 0);

    public static final AttributeKey key = new AttributeKey("RequestLifecycle");
}
