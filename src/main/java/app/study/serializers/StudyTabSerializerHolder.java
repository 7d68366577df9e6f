package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class StudyTabSerializerHolder {
    /**
     * Returns the shared StudyTabSerializer.INSTANCE rather than building a new serializer.
     */
    @NotNull
    public final vh.c_2 serializer() {
        return StudyTabSerializer.INSTANCE;
    }
}
