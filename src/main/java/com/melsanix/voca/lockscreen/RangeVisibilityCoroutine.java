/*
 * Coroutine body that sets a visibility flag from two inputs, a Boolean state and a page number
 * wrapped in a DrawerStateValue. The flag becomes true only when the Boolean is true and the page
 * is 1 or 2, and false otherwise. It runs once without suspending, and any exception it raises is
 * caught and dropped.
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

public final class RangeVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State flagState;
    public final State pageState;
    /**
     * Filled by create with the launch receiver, then cast to CoroutineScope in invokeSuspend.
     */
    public Object scope;
    public final MutableState visibleState;

    public RangeVisibilityCoroutine(MutableState mutableState, State state, State pageState, Continuation continuation) {
        super(2, continuation);
        this.flagState = state;
        this.pageState = pageState;
        this.visibleState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The constructor takes the result state first, then the flag state, then the page state,
        // and create passes them in that same order. Swapping the two State arguments would feed
        // the page wrapper into the Boolean cast.
        RangeVisibilityCoroutine rangeVisibilityCoroutine = new RangeVisibilityCoroutine(this.visibleState, this.flagState, this.pageState, continuation);
        rangeVisibilityCoroutine.scope = obj;
        return rangeVisibilityCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RangeVisibilityCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            Result.Companion resultCompanion = Result.Companion;
            // Unboxing needs a non-null Boolean in the flag state. A null or other type throws,
            // the catch below absorbs it, and visibility stays as it was.
            boolean booleanValue = ((Boolean) this.flagState.getValue()).booleanValue();
            boolean visible = false;
            boolean inRange = true;
            // When the flag is false, the page is never read and visibility is set to false.
            if (booleanValue) {
                // The range includes both ends: page 2 gives true, pages 0 and 3 give false, and a
                // null page counts as outside.
                IntRange intRange = new IntRange(1, 2);
                Integer num = (Integer) ((DrawerStateValue) this.pageState.getValue()).getValue();
                if (!(num != null ? intRange.contains(num.intValue()) : false)) {
                    inRange = false;
                }
                visible = inRange;
            }
            this.visibleState.setValue(Boolean.valueOf(visible));
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion resultCompanion = Result.Companion;
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
