/*
 * Delegates to the WordSentence companion's serializer() method and hands its KSerializer back to
 * the caller as is.
 */
package app.study.serializers;

import com.melsanix.data.study.WordSentence;
import org.jetbrains.annotations.NotNull;

public final class WordSentenceSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return WordSentence.Companion.serializer();
    }
}
