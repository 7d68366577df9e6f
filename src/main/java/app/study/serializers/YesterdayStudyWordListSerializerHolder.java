/*
 * Returns the KSerializer obtained from YesterdayStudyWordList.Companion.serializer(), typed only
 * as a raw, non-null KSerializer here.
 */
package app.study.serializers;

import com.melsanix.data.study.YesterdayStudyWordList;
import org.jetbrains.annotations.NotNull;

public final class YesterdayStudyWordListSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return YesterdayStudyWordList.Companion.serializer();
    }
}
