/*
 * Builds two untracked Compose lambda instances at class load, each with a fixed key and a
 * singleton body, and shares them as static fields.
 */
package app.calendar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsLambdas {
    public static final ComposableLambdaImpl titleLambda = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(968328857, false, SizedBoxCell.INSTANCE);
    public static final ComposableLambdaImpl bodyLambda = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(1662513877, false, LabelText.INSTANCE);
}
