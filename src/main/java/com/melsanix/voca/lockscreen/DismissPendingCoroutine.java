/*
 * Coroutine body that reads a BannerLoader from a Compose state and calls load on it when it has
 * not loaded yet. It completes in one step without suspending.
 */
package com.melsanix.voca.lockscreen;

import androidx.compose.runtime.MutableState;

import app.banner2.BannerLoader;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DismissPendingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds a BannerLoader or null. It is read when the coroutine runs, not at construction, so
     * the latest value is used.
     */
    public final MutableState stateHolder;

    public DismissPendingCoroutine(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissPendingCoroutine(this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DismissPendingCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BannerLoader bannerLoader = (BannerLoader) this.stateHolder.getValue();
        // A null loader means there is nothing to do. Only a non-null loader whose getLoaded()
        // returns false goes on to load.
        if (bannerLoader != null ? !bannerLoader.getLoaded() : false) {
            // The state is read again here, and the null check repeated, before load is called.
            BannerLoader currentLoader = (BannerLoader) this.stateHolder.getValue();
            if (currentLoader != null) {
                currentLoader.load();
            }
        }
        return Unit.INSTANCE;
    }
}
