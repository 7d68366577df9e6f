/*
 * Coroutine body that passes the activity's current intent to LockScreenActivity.handleIntent in
 * one step and completes without suspending.
 */
package com.melsanix.voca.lockscreen;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LockScreenIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockScreenActivity activity;

    public LockScreenIntentCoroutine(LockScreenActivity lockScreenActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = lockScreenActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LockScreenIntentCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LockScreenIntentCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in at resume is rethrown before the activity is touched.
        ResultKt.throwOnFailure(obj);
        LockScreenActivity lockScreenActivity = this.activity;
        // getIntent is read when the coroutine runs, not when it is built. So if the activity
        // called setIntent in between, the newer intent is the one handled.
        lockScreenActivity.handleIntent(lockScreenActivity.getIntent());
        return Unit.INSTANCE;
    }
}
