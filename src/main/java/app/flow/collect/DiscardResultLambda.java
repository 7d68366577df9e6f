package app.flow.collect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import result.ResultKt;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import suspending.SuspendLambda;

public final class DiscardResultLambda extends SuspendLambda implements Function1 {
    public DiscardResultLambda(Continuation2 continuation) {
        // The 1 matches Function1: invoke takes only the continuation.
        super(1, continuation);
    }

    @Override
    public final Continuation2 create(Continuation2 continuation) {
        return new DiscardResultLambda(continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call runs a fresh instance, so no state is shared between invocations.
        return new DiscardResultLambda((Continuation2) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Nothing suspends here; once checkResult returns, the body always yields Unit.
        ResultKt.checkResult(obj);
        return Unit.INSTANCE;
    }
}
