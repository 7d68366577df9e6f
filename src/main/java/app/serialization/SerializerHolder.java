package app.serialization;

public final class SerializerHolder {
    /**
     * Wraps one serializer, fixed at construction and never reassigned.
     */
    public final app.serial.PostcardSerializer serializer;

    public SerializerHolder(app.serial.PostcardSerializer postcardSerializer) {
        serializer = postcardSerializer;
    }
}
