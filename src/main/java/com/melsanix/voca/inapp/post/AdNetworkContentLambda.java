/*
 * Runs the cleanup for a Compose disposable effect, with the action picked by an int variant fixed
 * at construction. Variant 0 starts a background refresh on a PostBoxViewModel, and any other
 * variant removes a ScreenScope from TtsManager's scopes.
 */
package com.melsanix.voca.inapp.post;

import androidx.compose.runtime.DisposableEffectResult;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.reminder.ScreenScope;
import kotlinx.coroutines.CoroutineScopeKt;
import app.flow.collect.TtsManager;

public final class AdNetworkContentLambda implements DisposableEffectResult {
    public final int variant;
    /**
     * Holds a PostBoxViewModel or a ScreenScope, depending on variant. dispose casts it to match,
     * so a mismatched pair throws ClassCastException.
     */
    public final Object target;

    public AdNetworkContentLambda(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public final void dispose() {
        final int variant = this.variant;
        Object obj = this.target;
        switch (variant) {
            case 0:
                PostBoxViewModel postBoxViewModel = (PostBoxViewModel) obj;
                postBoxViewModel.getClass();
                // The coroutine runs in a new CoroutineScope on the IO dispatcher, not the
                // composition's, so the refresh can still run after the effect has left.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PostBoxRefreshCoroutine(postBoxViewModel).invoke(continuation));
                return;
            default:
                TtsManager.INSTANCE.getScopes().remove((ScreenScope) obj);
                return;
        }
    }
}
