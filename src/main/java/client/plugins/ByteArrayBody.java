/*
 * Outgoing request body backed by a byte array whose length is computed once, when it is
 * constructed.
 */
package client.plugins;

import app.http.content.OutgoingContent;
import app.http.model.ContentType;
import app.http.model.ContentTypes;

public final class ByteArrayBody extends OutgoingContent {

    public final Object body;

    public final long length;

    public final ContentType contentType;

    public ByteArrayBody(ContentType contentType, Object body) {
        super();
        this.body = body;
        // A null type falls back to ContentTypes.OCTET_STREAM; a supplied type is kept as given.
        if (contentType == null) {
            ContentType application = ContentTypes.APPLICATION;
            contentType = ContentTypes.OCTET_STREAM;
        }
        this.contentType = contentType;
        // The body must be a byte[]; anything else throws ClassCastException here, and a null body
        // throws NullPointerException.
        this.length = ((byte[]) body).length;
    }

    @Override
    public final Long getContentLength() {
        return Long.valueOf(this.length);
    }

    @Override
    public final ContentType getContentType() {
        return this.contentType;
    }

    @Override
    public final byte[] bytes() {
        return (byte[]) this.body;
    }
}
