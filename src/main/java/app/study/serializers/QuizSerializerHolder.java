/*
 * Returns Quiz.Companion.serializer(); the @NotNull annotation promises callers a non-null
 * KSerializer.
 */
package app.study.serializers;

import com.melsanix.data.study.Quiz;
import org.jetbrains.annotations.NotNull;

public final class QuizSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return Quiz.Companion.serializer();
    }
}
