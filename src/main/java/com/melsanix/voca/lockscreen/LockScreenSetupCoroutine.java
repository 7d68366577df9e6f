/*
 * Coroutine body that starts the lock screen service through ReminderHelper, using the stored
 * Context and scope. It absorbs any Throwable raised during startup and completes with Unit.
 */
package com.melsanix.voca.lockscreen;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.reminder.ReminderHelper;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LockScreenSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    /**
     * This scope is passed on to startLockScreenService and is separate from the scope that runs
     * this coroutine.
     */
    public final CoroutineScope scope;

    public LockScreenSetupCoroutine(Context context, CoroutineScope coroutineScope, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.scope = coroutineScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LockScreenSetupCoroutine(this.context, this.scope, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LockScreenSetupCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only a failure passed in at resume can escape, through throwOnFailure, because it comes
        // before the try.
        ResultKt.throwOnFailure(obj);
        // Works like runCatching: success yields Unit and a Throwable is wrapped by createFailure.
        // Either way the result is dropped, so no startup error reaches the caller.
        try {
            Result.Companion resultCompanion = Result.Companion;
            ReminderHelper.INSTANCE.startLockScreenService(this.context, this.scope);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion resultCompanion = Result.Companion;
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
