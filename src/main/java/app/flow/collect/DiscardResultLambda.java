/*
 * A one-argument suspend lambda that completes at once with Unit and never suspends. Its only work
 * is to rethrow a failed Result passed in as the resume value.
 */
package app.flow.collect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DiscardResultLambda extends SuspendLambda implements Function1<Object, Object> {
    public DiscardResultLambda(Continuation continuation) {
        super(1, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new DiscardResultLambda(continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh instance bound to the given continuation and runs it with Unit
        // as the resume value, so no state is shared between calls.
        return new DiscardResultLambda((Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result throws here; any other value falls through to the Unit return.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
