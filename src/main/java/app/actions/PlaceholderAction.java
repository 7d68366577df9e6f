/*
 * A suspend function of two arguments that ignores both and finishes with Unit without suspending;
 * ActionHolder uses it as its default action.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public PlaceholderAction(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PlaceholderAction(continuation);
    }

    @Override
    public final Object invoke(Object pageResponse, Object continuation) {
        // Each call builds a fresh instance bound to the caller's continuation and runs its body
        // at once with Unit as the resume value.
        return ((PlaceholderAction) create(pageResponse, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
