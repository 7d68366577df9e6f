/*
 * A static redirect plugin instance, its HttpRedirect attribute key, and a DefaultAction built
 * with argument 2.
 */
package client.plugins;

import app.http2.AttributeKey;

public final class RedirectFeatures {

    public static final RedirectPluginImpl redirectPlugin = new RedirectPluginImpl();

    public static final AttributeKey redirectKey = new AttributeKey("HttpRedirect");

    public static final DefaultAction limitedRedirectPlugin = new DefaultAction(2);

}
