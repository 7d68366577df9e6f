/*
 * Two composable lambdas built once at class load with fixed keys and tracking off;
 * DefaultLambdas.content points at secondContent, so changing this field's value changes that
 * alias too.
 */
package app.reminder;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposeLambdaDispatcher;

public abstract class TitleLambdas {
    public static final ComposableLambdaImpl snackbarContent = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(158671466, false, SnackbarContent.Instance);
    public static final ComposableLambdaImpl secondContent = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(723004119, false, ComposeLambdaDispatcher.snackbarHostContentAlt);
}
