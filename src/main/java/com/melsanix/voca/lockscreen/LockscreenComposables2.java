/*
 * Holds two static composable lambdas built once at class load, one wrapping
 * LockscreenAutoScaleText.INSTANCE and one wrapping AutoScaleTextContent.INSTANCE, each under its
 * own fixed integer key.
 */
package com.melsanix.voca.lockscreen;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LockscreenComposables2 {
    public static final ComposableLambdaImpl headerLambda = ComposableLambdaKt.c(-1688232648, LockscreenAutoScaleText.INSTANCE, false);

    public static final ComposableLambdaImpl contentLambda = ComposableLambdaKt.c(1192471841, AutoScaleTextContent.INSTANCE, false);
}
