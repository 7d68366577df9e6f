/*
 * Fetches the WordDetail serializer from the WordDetail companion and returns it as a raw,
 * non-null KSerializer.
 */
package app.study.serializers;

import com.melsanix.data.study.WordDetail;
import org.jetbrains.annotations.NotNull;

public final class WordDetailSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return WordDetail.Companion.serializer();
    }
}
