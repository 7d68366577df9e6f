/*
 * Forwards to BookmarkWords.Companion.serializer() and returns whatever KSerializer that companion
 * provides.
 */
package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class BookmarkWordsSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return BookmarkWords.Companion.serializer();
    }
}
