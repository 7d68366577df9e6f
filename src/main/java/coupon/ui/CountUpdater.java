/*
 * Coroutine body that writes a fixed count into a Compose MutableState: create copies count and
 * countState onto a fresh instance with the given continuation, and invoke runs that copy's
 * invokeSuspend at once. For count 7, countState reads 7 afterwards.
 */
package coupon.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final int count;
    public final MutableState countState;

    public CountUpdater(int count, MutableState countState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.count = count;
        this.countState = countState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CountUpdater(this.count, this.countState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CountUpdater countUpdater = (CountUpdater) create((kotlinx.coroutines.CoroutineScope) scope,
                (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        countUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any state is touched, so in that case the write
        // never happens.
        kotlin.ResultKt.throwOnFailure(result);
        this.countState.setValue(Integer.valueOf(this.count));
        return Unit.INSTANCE;
    }
}
