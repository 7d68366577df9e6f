package app.reminder;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposeLambdaDispatcher;

/**
 * Both fields are built once at class load; DefaultLambdas.content reuses secondContent.
 */
public abstract class TitleLambdas {
    public static final ComposableLambdaImpl snackbarContent = ComposableLambdaKt.c(158671466, SnackbarContent.Instance, false);
    public static final ComposableLambdaImpl secondContent = ComposableLambdaKt.c(723004119, ComposeLambdaDispatcher.TitleSecondContent, false);
}
