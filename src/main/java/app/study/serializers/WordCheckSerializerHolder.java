/*
 * Delegates to WordCheck.Companion.serializer() and returns that KSerializer to the caller
 * unchanged.
 */
package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class WordCheckSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return WordCheck.Companion.serializer();
    }
}
