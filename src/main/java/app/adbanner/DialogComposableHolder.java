/*
 * Builds one composable lambda around DialogComposableBody.instance at class load and shares it
 * with all callers.
 */
package app.adbanner;

public abstract class DialogComposableHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl content =
            androidx.compose.runtime.internal.ComposableLambdaKt.c(1801117967, app.adbanner.DialogComposableBody.instance, false);
}
