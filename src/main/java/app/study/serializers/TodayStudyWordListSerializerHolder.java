package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class TodayStudyWordListSerializerHolder {
    /**
     * Returns the shared TodayStudyWordListSerializer.INSTANCE rather than building a new one.
     */
    @NotNull
    public final vh.c_2 serializer() {
        return TodayStudyWordListSerializer.INSTANCE;
    }
}
