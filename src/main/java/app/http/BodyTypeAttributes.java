/*
 * Defines a single shared attribute key named after the body type.
 */
package app.http;

import attributes.AttributeKey;

public abstract class BodyTypeAttributes {
    public static final AttributeKey BodyTypeAttributeKey = new AttributeKey("BodyTypeAttributeKey");
}
