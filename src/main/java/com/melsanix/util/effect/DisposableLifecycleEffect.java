/*
 * Cleanup handle for a Compose disposable effect: it keeps a callback, a lifecycle owner and an
 * observer, and on dispose runs the callback and then unregisters the observer from that owner.
 */
package com.melsanix.util.effect;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class DisposableLifecycleEffect implements DisposableEffectResult {

    /**
     * Called with no arguments; whatever it returns is ignored.
     */
    public final Function0 onDispose;
    public final LifecycleOwner owner;
    public final LifecycleEventObserver observer;

    public DisposableLifecycleEffect(Function0 onDispose, LifecycleOwner owner, LifecycleEventObserver observer) {
        this.onDispose = onDispose;
        this.owner = owner;
        this.observer = observer;
    }

    // Runs the dispose callback, then detaches the observer from the owner's lifecycle.
    @Override
    public final void dispose() {
        onDispose.invoke();
        owner.getLifecycle().removeObserver(observer);
    }
}
