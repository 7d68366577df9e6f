/*
 * Passes StudyWordItem.Companion.serializer() straight through, giving callers that type's
 * KSerializer without exposing its generic type.
 */
package app.study.serializers;

import com.melsanix.data.study.StudyWordItem;
import org.jetbrains.annotations.NotNull;

public final class StudyWordItemSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return StudyWordItem.Companion.serializer();
    }
}
