/*
 * Bundles the context, coroutine scope, preferences and two Compose states into one value for
 * lockscreen code; VisibilityEffect passes it on this way.
 */
package com.melsanix.voca.lockscreen;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.prefs.AppPreferences;

import kotlinx.coroutines.CoroutineScope;

public final class LockscreenDeps {
    public final Context context;
    public final CoroutineScope scope;
    public final MutableState stageState;
    public final State quizState;
    public final AppPreferences repository;

    /**
     * The first argument becomes quizState and the last becomes stageState. Swapping them at a
     * call site still compiles because both are MutableState.
     */
    public LockscreenDeps(MutableState state, CoroutineScope coroutineScope, AppPreferences appPreferences, Context context, MutableState mutableState) {
        this.quizState = state;
        this.scope = coroutineScope;
        this.repository = appPreferences;
        this.context = context;
        this.stageState = mutableState;
    }
}
