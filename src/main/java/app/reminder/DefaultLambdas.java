/*
 * Exposes TitleLambdas.secondContent under another name; no new lambda instance is created.
 */
package app.reminder;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultLambdas {
    public static final ComposableLambdaImpl content = TitleLambdas.secondContent;
}
