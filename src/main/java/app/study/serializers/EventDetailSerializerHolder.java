/*
 * Looks up the EventDetail serializer through its companion's serializer() and returns it as a raw
 * KSerializer.
 */
package app.study.serializers;

import com.melsanix.data.study.EventDetail;
import org.jetbrains.annotations.NotNull;

public final class EventDetailSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return EventDetail.Companion.serializer();
    }
}
