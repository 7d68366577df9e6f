package app.reminder;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposeLambdaDispatcher;

/**
 * Created once at class load and shared by all callers, not rebuilt on each use.
 */
public abstract class HeaderLambdas {
    public static final ComposableLambdaImpl actionButton = ComposableLambdaKt.c(-2144335064, MessageActionButton.Instance, false);
    public static final ComposableLambdaImpl secondContent = ComposableLambdaKt.c(1244171616, ComposeLambdaDispatcher.HeaderSecondContent, false);
    public static final ComposableLambdaImpl thirdContent = ComposableLambdaKt.c(1493669709, ComposeLambdaDispatcher.HeaderThirdContent, false);
}
