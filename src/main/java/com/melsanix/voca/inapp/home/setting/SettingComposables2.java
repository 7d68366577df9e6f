/*
 * Two composable lambdas created once at class initialization and shared by all callers, one built
 * on ComposeLambdaDispatcher.INSTANCE and one on SpacerItemComposable.INSTANCE.
 */
package com.melsanix.voca.inapp.home.setting;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposeLambdaDispatcher;

public abstract class SettingComposables2 {

    public static final ComposableLambdaImpl loadingContent = ComposableLambdaKt.c(1386738505, ComposeLambdaDispatcher.INSTANCE, false);
    public static final ComposableLambdaImpl emptyContent = ComposableLambdaKt.c(1774481511, SpacerItemComposable.INSTANCE, false);
}
