/*
 * Holds one shared composable lambda, built once at class load from MultiLambda.ContentSlot12 with
 * a fixed key and tracking off.
 */
package app.reminder;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lazylist.MultiLambda;

public abstract class ContentLambdas {
    public static final ComposableLambdaImpl contentSlot = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(-1259842766, false, MultiLambda.ContentSlot12);
}
