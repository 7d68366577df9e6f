/*
 * Returns ReviewQuizSerializer.INSTANCE; no serializer object is created on any call.
 */
package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class ReviewQuizSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ReviewQuizSerializer.INSTANCE;
    }
}
