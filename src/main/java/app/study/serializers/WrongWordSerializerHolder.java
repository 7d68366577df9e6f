/*
 * Returns the shared WrongWordSerializer.INSTANCE as this holder's KSerializer on every call.
 */
package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class WrongWordSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return WrongWordSerializer.INSTANCE;
    }
}
