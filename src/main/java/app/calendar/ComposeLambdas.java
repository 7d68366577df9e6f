package app.calendar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {
    /**
     * Built once when the class loads, and each keeps its own fixed integer key.
     */
    public static final ComposableLambdaImpl homeLambda = ComposableLambdaKt.c(-1025733741, BoxCell.INSTANCE, false);
    public static final ComposableLambdaImpl detailLambda = ComposableLambdaKt.c(2067964822, SelectedDayIndicator.INSTANCE, false);

    static {
        // Created for registration only; the instance is not kept.
        ComposableLambdaKt.c(1279837751, DayContentLambda.ZERO, false);
    }
}
