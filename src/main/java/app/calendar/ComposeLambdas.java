/*
 * Builds three Compose lambda instances once, at class load, each with a fixed integer key and a
 * singleton body. Two are kept as static fields; the third is built in the static block and not
 * stored.
 */
package app.calendar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {
    /**
     * Passing false creates the instance untracked.
     */
    public static final ComposableLambdaImpl homeLambda = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(-1025733741, false, BoxCell.INSTANCE);
    public static final ComposableLambdaImpl detailLambda = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(2067964822, false, SelectedDayIndicator.INSTANCE);

    static {
        // Created for registration only; the instance is not kept.
        ComposableLambdaKt.composableLambdaInstance(1279837751, false, DayContentLambda.ZERO);
    }
}
