/*
 * Builds one composable lambda around ComposableLambdaBody.instance at class load and shares it
 * with all callers.
 */
package app.adbanner;

public abstract class ComposableLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl content =
            androidx.compose.runtime.internal.ComposableLambdaKt.c(1767925432, app.adbanner.ComposableLambdaBody.instance, false);
}
