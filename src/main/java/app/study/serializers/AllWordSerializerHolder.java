package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class AllWordSerializerHolder {
    /**
     * Returns the shared AllWordSerializer.INSTANCE rather than building a new serializer.
     */
    @NotNull
    public final vh.c_2 serializer() {
        return AllWordSerializer.INSTANCE;
    }
}
