package app.calendar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsLambdas {
    /**
     * These are shared single instances, created at class load with distinct fixed keys.
     */
    public static final ComposableLambdaImpl titleLambda = ComposableLambdaKt.c(968328857, SizedBoxCell.INSTANCE, false);
    public static final ComposableLambdaImpl bodyLambda = ComposableLambdaKt.c(1662513877, LabelText.INSTANCE, false);
}
