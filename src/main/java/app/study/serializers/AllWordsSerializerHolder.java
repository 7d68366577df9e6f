package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class AllWordsSerializerHolder {
    /**
     * Returns the shared AllWordsSerializer.INSTANCE rather than building a new serializer.
     */
    @NotNull
    public final vh.c_2 serializer() {
        return AllWordsSerializer.INSTANCE;
    }
}
