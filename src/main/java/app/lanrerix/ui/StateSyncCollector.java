package app.lanrerix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that copies the current Integer in source into target each time it runs, with no
 * change or check on the value.
 */
public final class StateSyncCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final State source;

    public final MutableState target;

    public StateSyncCollector(MutableState target, State source, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.target = target;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        State state = this.source;
        // Each launch gets a new instance that writes to the same target and reads the same
        // source.
        return new StateSyncCollector(target, state, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StateSyncCollector) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object obj = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        // A null in source is copied as null; a non-Integer value fails here with
        // ClassCastException before target is touched.
        Integer v = (Integer) this.source.getValue();
        this.target.setValue(v);
        return Unit.INSTANCE;
    }
}
