/*
 * Suspend block taking a scope that records whether a word index is present. Each run writes true
 * into the captured MutableState when $wordIdx is non-null and false otherwise, without
 * suspending.
 */
package com.melsanix.voca.lockscreen;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullCheckEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer $wordIdx;
    public final MutableState<Boolean> $wordNotNull$delegate;

    public NullCheckEffect(Integer num, MutableState<Boolean> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$wordIdx = num;
        this.$wordNotNull$delegate = mutableState;
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        // create copies the captured index and state. The scope argument is not kept because the
        // body never uses it.
        return new NullCheckEffect(this.$wordIdx, this.$wordNotNull$delegate, continuation);
    }

    @Override
    @Nullable
    public final Object invoke(Object obj, Object obj2) {
        NullCheckEffect nullCheckEffect = (NullCheckEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body on the new instance and returns Unit itself, discarding the body's own
        // return value.
        nullCheckEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only null is tested, so an index of 0 still yields true.
        this.$wordNotNull$delegate.setValue(Boolean.valueOf(this.$wordIdx != null));
        return Unit.INSTANCE;
    }
}
