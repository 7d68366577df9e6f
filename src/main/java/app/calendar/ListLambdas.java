package app.calendar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ListLambdas {
    /**
     * All three are created on first class load and then shared by every caller.
     */
    public static final ComposableLambdaImpl itemLambda = ComposableLambdaKt.c(-1015639355, WeekdayLabel.INSTANCE, false);
    public static final ComposableLambdaImpl headerLambda = ComposableLambdaKt.c(-1565252701, DayNumberText.INSTANCE, false);
    public static final ComposableLambdaImpl footerLambda = ComposableLambdaKt.c(349679083, SelectedDayText.INSTANCE, false);
}
