/*
 * Builds three Compose lambda instances once, when the class loads, each with its own fixed
 * integer key and a singleton body, and shares them through static fields so every caller reuses
 * the same objects.
 */
package app.calendar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ListLambdas {
    /**
     * The false argument makes each of these lambdas untracked.
     */
    public static final ComposableLambdaImpl itemLambda = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(-1015639355, false, WeekdayLabel.INSTANCE);
    public static final ComposableLambdaImpl headerLambda = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(-1565252701, false, DayNumberText.INSTANCE);
    public static final ComposableLambdaImpl footerLambda = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(349679083, false, SelectedDayText.INSTANCE);
}
