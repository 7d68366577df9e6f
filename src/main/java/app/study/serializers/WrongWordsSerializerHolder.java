/*
 * Exposes the WrongWordsSerializer singleton; each call yields the same KSerializer object, never
 * a copy.
 */
package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class WrongWordsSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return WrongWordsSerializer.INSTANCE;
    }
}
