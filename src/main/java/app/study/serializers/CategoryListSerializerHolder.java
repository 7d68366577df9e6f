package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class CategoryListSerializerHolder {
    /**
     * Returns the shared CategoryListSerializer.INSTANCE rather than building a new serializer.
     */
    @NotNull
    public final vh.c_2 serializer() {
        return CategoryListSerializer.INSTANCE;
    }
}
