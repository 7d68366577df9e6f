/*
 * Wraps a read of a Compose boolean State as a one-argument suspend function. invoke builds a
 * fresh instance bound to the given continuation through create, then runs invokeSuspend, which
 * returns the state's value at that moment without suspending.
 */
package com.melsanix.voca.lockscreen;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BooleanStateReader extends SuspendLambda implements Function1<Object, Object> {
    public final State<Boolean> $quizStage;

    public BooleanStateReader(State<Boolean> state, Continuation continuation) {
        super(1, continuation);
        this.$quizStage = state;
    }

    @Override
    @NotNull
    public final Continuation create(@NotNull Continuation continuation) {
        return new BooleanStateReader(this.$quizStage, continuation);
    }

    @Override
    @Nullable
    public final Object invoke(@Nullable Object obj) {
        return ((BooleanStateReader) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, so a failed resume never reads the
        // state.
        ResultKt.throwOnFailure(obj);
        // Unboxing with booleanValue means a null stored in the state throws here instead of being
        // passed on.
        return Boolean.valueOf(this.$quizStage.getValue().booleanValue());
    }
}
