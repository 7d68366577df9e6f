/*
 * Holds one composable lambda around ColumnContentComposable.INSTANCE, created once at class load
 * under a fixed key.
 */
package app.signin;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SignupComposables {
    public static final ComposableLambdaImpl contentLambda = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(1556958314, false, ColumnContentComposable.INSTANCE);
}
