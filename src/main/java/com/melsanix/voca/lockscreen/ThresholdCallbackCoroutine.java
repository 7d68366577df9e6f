/*
 * Coroutine body that calls a Boolean callback once with false, but only when enabled is true and
 * the float held by a FloatStateHolder is greater than 0.4. Otherwise it does nothing and
 * completes.
 */
package com.melsanix.voca.lockscreen;

import androidx.compose.runtime.FloatState;
import animation.FloatStateHolder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThresholdCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    /**
     * When false, the float state is never read.
     */
    public final boolean enabled;
    public final FloatStateHolder floatState;

    public ThresholdCallbackCoroutine(boolean enabled, Function1 function1, FloatStateHolder floatStateHolder, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.callback = function1;
        this.floatState = floatStateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThresholdCallbackCoroutine(this.enabled, this.callback, this.floatState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ThresholdCallbackCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The holder is cast to FloatState, and its value is widened to double before the strict
        // comparison with 0.4. A value of 0.4f widens to about 0.4000000060 and so passes, while
        // 0.3f does not.
        if (this.enabled && ((Number) ((FloatState) this.floatState).getValue()).floatValue() > 0.4d) {
            // The callback receives the boxed Boolean.FALSE because Function1 takes an Object.
            this.callback.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
