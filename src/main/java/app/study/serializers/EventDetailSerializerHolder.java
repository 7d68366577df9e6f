package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class EventDetailSerializerHolder {
    /**
     * Returns the shared EventDetailSerializer.INSTANCE rather than building a new serializer.
     */
    @NotNull
    public final vh.c_2 serializer() {
        return EventDetailSerializer.INSTANCE;
    }
}
