/*
 * Hands back the ReviewQuizAnswerSerializer singleton, so all callers share one KSerializer
 * instance.
 */
package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class ReviewQuizAnswerSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ReviewQuizAnswerSerializer.INSTANCE;
    }
}
