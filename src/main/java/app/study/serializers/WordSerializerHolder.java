package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class WordSerializerHolder {
    /**
     * Returns the shared WordSerializer.INSTANCE rather than building a new serializer.
     */
    @NotNull
    public final vh.c_2 serializer() {
        return WordSerializer.INSTANCE;
    }
}
