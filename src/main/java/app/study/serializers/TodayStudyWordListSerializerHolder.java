/*
 * Returns the KSerializer produced by TodayStudyWordList.Companion.serializer(), declared through
 * the raw KSerializer type without a type argument.
 */
package app.study.serializers;

import com.melsanix.data.study.TodayStudyWordList;
import org.jetbrains.annotations.NotNull;

public final class TodayStudyWordListSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return TodayStudyWordList.Companion.serializer();
    }
}
