/*
 * Two attribute keys, one named for upload and one for download progress listeners, created once
 * as static constants.
 */
package client.plugins;

import app.http2.AttributeKey;

public abstract class ProgressListenerKeys {

    public static final AttributeKey uploadProgressListenerKey = new AttributeKey("UploadProgressListenerAttributeKey");

    public static final AttributeKey downloadProgressListenerKey = new AttributeKey("DownloadProgressListenerAttributeKey");
}
