package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class EventDetailSerializerHolder {
    /**
     * Returns the shared EventDetailSerializer.INSTANCE rather than building a new serializer.
     */
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return EventDetailSerializer.INSTANCE;
    }
}
