/*
 * Coroutine body that sets a visibility flag to true when a page number, wrapped in a
 * DrawerStateValue, falls between 1 and 3 inclusive, and to false otherwise. It runs once without
 * suspending and absorbs any exception raised while reading or writing the states.
 */
package com.melsanix.voca.lockscreen;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;
import kotlin.ResultKt;
import app.data.serializer.DrawerStateValue;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class PageRangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State pageState;
    /**
     * Set by create to the receiver passed at launch, then cast to CoroutineScope when the body
     * runs.
     */
    public Object scope;
    public final MutableState visibleState;

    public PageRangeCoroutine(MutableState mutableState, State state, Continuation continuation) {
        super(2, continuation);
        this.pageState = state;
        this.visibleState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PageRangeCoroutine pageRangeCoroutine = new PageRangeCoroutine(this.visibleState, this.pageState, continuation);
        pageRangeCoroutine.scope = obj;
        return pageRangeCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PageRangeCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            Result.Companion resultCompanion = Result.Companion;
            boolean visible = true;
            // IntRange includes both ends: pages 1, 2 and 3 give true, while 0 or 4 give false.
            IntRange intRange = new IntRange(1, 3);
            // The state must hold a DrawerStateValue whose inner value is an Integer or null. Any
            // other type throws ClassCastException, which the catch absorbs, and the flag keeps
            // its old value.
            Integer num = (Integer) ((DrawerStateValue) this.pageState.getValue()).getValue();
            MutableState mutableState = this.visibleState;
            // A null page counts as out of range, so visibility becomes false.
            if (num == null || !intRange.contains(num.intValue())) {
                visible = false;
            }
            mutableState.setValue(Boolean.valueOf(visible));
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion resultCompanion = Result.Companion;
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
