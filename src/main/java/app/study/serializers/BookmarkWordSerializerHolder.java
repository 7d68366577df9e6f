/*
 * Gives callers BookmarkWordSerializer.INSTANCE, one shared object rather than a new serializer
 * per call.
 */
package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class BookmarkWordSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return BookmarkWordSerializer.INSTANCE;
    }
}
