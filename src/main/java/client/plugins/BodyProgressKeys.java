/*
 * Pairs a PluginFactory built with tag 0 and an attribute key named BodyProgress.
 */
package client.plugins;

import app.http2.AttributeKey;

public final class BodyProgressKeys {

    public static final PluginFactory plugin = new PluginFactory(0, 0);

    public static final AttributeKey key = new AttributeKey("BodyProgress");
}
