/*
 * Supplies the Word type's KSerializer by calling serializer() on Word.Companion each time it is
 * asked.
 */
package app.study.serializers;

import com.melsanix.data.study.Word;
import org.jetbrains.annotations.NotNull;

public final class WordSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return Word.Companion.serializer();
    }
}
