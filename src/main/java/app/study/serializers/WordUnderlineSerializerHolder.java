package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class WordUnderlineSerializerHolder {
    /**
     * Returns the shared WordUnderlineSerializer.INSTANCE rather than building a new serializer.
     */
    @NotNull
    public final vh.c_2 serializer() {
        return WordUnderlineSerializer.INSTANCE;
    }
}
