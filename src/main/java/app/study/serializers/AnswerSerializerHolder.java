/*
 * Supplies the AnswerSerializer singleton; repeated calls return the identical KSerializer.
 */
package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class AnswerSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return AnswerSerializer.INSTANCE;
    }
}
