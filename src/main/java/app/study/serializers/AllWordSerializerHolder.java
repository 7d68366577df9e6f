/*
 * Returns the single shared AllWordSerializer instance as this type's KSerializer.
 */
package app.study.serializers;

import org.jetbrains.annotations.NotNull;

public final class AllWordSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return AllWordSerializer.INSTANCE;
    }
}
