/*
 * Serializer that also exposes serializers for its children and type parameters.
 */
package app.serialization;

import app.serial.PostcardSerializer;

public interface GeneratedSerializer extends PostcardSerializer {
    PostcardSerializer[] childSerializers();

    PostcardSerializer[] typeParametersSerializers();
}
