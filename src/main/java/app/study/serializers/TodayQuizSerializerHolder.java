/*
 * Forwards to the TodayQuiz companion's serializer() and returns the result, marked @NotNull, as a
 * KSerializer.
 */
package app.study.serializers;

import com.melsanix.data.study.TodayQuiz;
import org.jetbrains.annotations.NotNull;

public final class TodayQuizSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return TodayQuiz.Companion.serializer();
    }
}
