package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend handler that ignores its input and returns Unit at once.
 */
public final class PlaceholderAction extends sg.i_2 implements Function2 {
    public PlaceholderAction(qg.a_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final qg.a_2 create(Object obj, qg.a_2 continuation) {
        // The first argument is discarded, so every instance behaves the same.
        return new PlaceholderAction(continuation);
    }

    @Override
    public final Object invoke(Object pageResponse, Object continuation) {
        return ((PlaceholderAction) create(pageResponse, (qg.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rg.a_2 coroutineSingletons = rg.a_2.COROUTINE_SUSPENDED;
        mg.n_2.b(result);
        return Unit.INSTANCE;
    }
}
