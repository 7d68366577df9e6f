package com.melsanix.voca.inapp.post;

import androidx.compose.runtime.DisposableEffectResult;

import app.helpers.DispatcherHolder;
import launcher.CoroutineLauncher;
import app.reminder.ScreenScope;
import scopes.CoroutineScopes;
import app.flow.collect.TtsManager;

/**
 * Disposal action chosen by variant: 0 launches a post box refresh, any other value removes target
 * from the TtsManager scopes.
 */
public final class AdNetworkContentLambda implements DisposableEffectResult {
    public final int variant;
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
                // getClass() throws on a null view model before anything is launched.
                postBoxViewModel.getClass();
                CoroutineLauncher.launch(CoroutineScopes.create(DispatcherHolder.dispatcher), null, null, new PostBoxRefreshCoroutine(postBoxViewModel, null), 3);
                return;
            default:
                TtsManager.scopes.remove((ScreenScope) obj);
                return;
        }
    }
}
