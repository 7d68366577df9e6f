/*
 * Wraps a single KSerializer, set once in the constructor and never reassigned.
 */
package app.serialization;

public final class SerializerHolder {
    public final kotlinx.serialization.KSerializer serializer;

    public SerializerHolder(kotlinx.serialization.KSerializer postcardSerializer) {
        serializer = postcardSerializer;
    }
}
