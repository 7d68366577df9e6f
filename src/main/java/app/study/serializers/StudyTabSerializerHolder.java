/*
 * Obtains the StudyTab KSerializer from its companion object and passes it through unchanged.
 */
package app.study.serializers;

import com.melsanix.data.study.StudyTab;
import org.jetbrains.annotations.NotNull;

public final class StudyTabSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return StudyTab.Companion.serializer();
    }
}
