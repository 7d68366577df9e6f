package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class YesterdayStudyWordListSerializerHolder {
    /**
     * Returns the shared YesterdayStudyWordListSerializer.INSTANCE rather than building a new one.
     */
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return YesterdayStudyWordListSerializer.INSTANCE;
    }
}
