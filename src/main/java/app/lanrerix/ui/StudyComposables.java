/*
 * Holds eight composable lambda singletons, each built once at class load by ComposableLambdaKt.c
 * from an integer key, a body object and false. Other code reads these static fields directly. The
 * class is abstract and declares nothing else, so it cannot be instantiated directly.
 */
package app.lanrerix.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposeLambdaDispatcher;
import app.lazylist.MultiLambda;

public abstract class StudyComposables {
   public static final ComposableLambdaImpl lambda0 = ComposableLambdaKt.c(-2037829089, ComposeLambdaDispatcher.LAMBDA0, false);
   public static final ComposableLambdaImpl lambda1 = ComposableLambdaKt.c(-594368768, MultiLambda.LAMBDA1, false);
   public static final ComposableLambdaImpl lambda2 = ComposableLambdaKt.c(-1979794202, Lambda2Content.INSTANCE, false);
   public static final ComposableLambdaImpl lambda3 = ComposableLambdaKt.c(635399515, Lambda3Content.INSTANCE, false);
   public static final ComposableLambdaImpl lambda4 = ComposableLambdaKt.c(-1162295320, Lambda4Content.INSTANCE, false);
   public static final ComposableLambdaImpl lambda5 = ComposableLambdaKt.c(482116021, Lambda5Content.INSTANCE, false);
   public static final ComposableLambdaImpl lambda6 = ComposableLambdaKt.c(885539842, Lambda6Content.INSTANCE, false);
   public static final ComposableLambdaImpl lambda7 = ComposableLambdaKt.c(-1309219402, Lambda7Content.INSTANCE, false);
}
