/*
 * Returns the serializer that WordItem.Companion supplies, so callers need no direct access to
 * that companion.
 */
package app.study.serializers;

import com.melsanix.data.study.WordItem;
import org.jetbrains.annotations.NotNull;

public final class WordItemSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return WordItem.Companion.serializer();
    }
}
