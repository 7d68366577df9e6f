package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class ReviewQuizAnswerSerializerHolder {
    /**
     * Returns the shared ReviewQuizAnswerSerializer.INSTANCE rather than building a new one.
     */
    @NotNull
    public final vh.c_2 serializer() {
        return ReviewQuizAnswerSerializer.INSTANCE;
    }
}
