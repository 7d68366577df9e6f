/*
 * User agent string held per instance, plus a PluginFactory with tag 6 and the UserAgent key.
 */
package client.plugins;

import app.http2.AttributeKey;

public final class UserAgentHeader {

    public static final PluginFactory plugin = new PluginFactory(6, 0);

    public static final AttributeKey key = new AttributeKey("UserAgent");

    public final String agent;

    public UserAgentHeader(String useragent) {
        this.agent = useragent;
    }
}
