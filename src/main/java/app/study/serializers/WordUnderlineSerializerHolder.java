/*
 * Returns WordUnderline.Companion.serializer(), exposing the KSerializer for WordUnderline values
 * through this holder's single method.
 */
package app.study.serializers;

import com.melsanix.data.study.WordUnderline;
import org.jetbrains.annotations.NotNull;

public final class WordUnderlineSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return WordUnderline.Companion.serializer();
    }
}
