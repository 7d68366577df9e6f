package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class AnswerSerializerHolder {
    /**
     * Returns the shared AnswerSerializer.INSTANCE rather than building a new serializer.
     */
    @NotNull
    public final vh.c_2 serializer() {
        return AnswerSerializer.INSTANCE;
    }
}
