/*
 * Disposable effect result that, on dispose, unregisters a lifecycle observer from the owner it
 * was added to; the stored kind picks a switch branch.
 */
package com.melsanix.voca.inapp.home.setting;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class SettingDisposableEffect implements DisposableEffectResult {

    /**
     * Any int is accepted; values outside 0 to 2 take the default branch.
     */
    public final int kind;
    public final LifecycleOwner owner;
    public final LifecycleEventObserver observer;
    /**
     * The argument order is owner, observer, kind, which differs from the field order.
     */
    public SettingDisposableEffect(LifecycleOwner owner, LifecycleEventObserver observer, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.observer = observer;
    }

    // Every kind removes the observer from the owner's lifecycle.
    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                owner.getLifecycle().removeObserver(observer);
                break;
            case 1:
                owner.getLifecycle().removeObserver(observer);
                break;
            case 2:
                owner.getLifecycle().removeObserver(observer);
                break;
            default:
                owner.getLifecycle().removeObserver(observer);
                break;

        }
    }
}
