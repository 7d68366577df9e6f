package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class WrongWordSerializerHolder {
    /**
     * Returns the shared WrongWordSerializer.INSTANCE rather than building a new serializer.
     */
    @NotNull
    public final vh.c_2 serializer() {
        return WrongWordSerializer.INSTANCE;
    }
}
