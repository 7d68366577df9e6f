/*
 * Three composable lambdas created once when the class loads, each with its own fixed key and
 * tracking off; one wraps MessageActionButton.Instance and two wrap snackbar blocks taken from
 * ComposeLambdaDispatcher.
 */
package app.reminder;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposeLambdaDispatcher;

public abstract class HeaderLambdas {
    public static final ComposableLambdaImpl actionButton = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(-2144335064, false, MessageActionButton.Instance);
    public static final ComposableLambdaImpl secondContent = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(1244171616, false, ComposeLambdaDispatcher.snackbarContent);
    public static final ComposableLambdaImpl thirdContent = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(1493669709, false, ComposeLambdaDispatcher.snackbarHostContent);
}
