/*
 * Exposes AllWordsSerializer.INSTANCE, so every call returns the same KSerializer object.
 */
package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class AllWordsSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return AllWordsSerializer.INSTANCE;
    }
}
