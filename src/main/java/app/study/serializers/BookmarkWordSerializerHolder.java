package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class BookmarkWordSerializerHolder {
    /**
     * Returns the shared BookmarkWordSerializer.INSTANCE rather than building a new serializer.
     */
    @NotNull
    public final vh.c_2 serializer() {
        return BookmarkWordSerializer.INSTANCE;
    }
}
