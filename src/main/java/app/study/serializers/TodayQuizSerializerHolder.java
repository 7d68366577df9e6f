package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class TodayQuizSerializerHolder {
    /**
     * Returns the shared TodayQuizSerializer.INSTANCE rather than building a new serializer.
     */
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return TodayQuizSerializer.INSTANCE;
    }
}
