package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class WordCheckSerializerHolder {
    /**
     * Returns the shared WordCheckSerializer.INSTANCE rather than building a new serializer.
     */
    @NotNull
    public final vh.c_2 serializer() {
        return WordCheckSerializer.INSTANCE;
    }
}
