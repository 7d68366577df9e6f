/*
 * Delegates to the CategoryList companion and returns the KSerializer its serializer() provides,
 * typed only as a raw KSerializer.
 */
package app.study.serializers;

import com.melsanix.data.study.CategoryList;
import org.jetbrains.annotations.NotNull;

public final class CategoryListSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return CategoryList.Companion.serializer();
    }
}
