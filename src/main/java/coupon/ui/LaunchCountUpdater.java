/*
 * Coroutine body that starts a CountUpdater as a separate coroutine in a stored scope, so the
 * count write runs as its own launched job instead of inline in this body. invoke builds a fresh
 * copy through create and runs that copy's invokeSuspend.
 */
package coupon.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchCountUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final int count;
    public final MutableState countState;
    public final kotlinx.coroutines.CoroutineScope scope;

    public LaunchCountUpdater(kotlinx.coroutines.CoroutineScope scope, int count, MutableState countState,
            kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.count = count;
        this.countState = countState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new LaunchCountUpdater(this.scope, this.count, this.countState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LaunchCountUpdater launchCountUpdater = (LaunchCountUpdater) create((kotlinx.coroutines.CoroutineScope) scope,
                (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        launchCountUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before launch, so no CountUpdater starts; otherwise
        // EmptyCoroutineContext adds nothing, and the CountUpdater runs in the stored scope's
        // context.
        kotlin.ResultKt.throwOnFailure(result);
        // The body returns Unit right after handing the CountUpdater to launch and never
        // suspends. The CountUpdater gets a continuation only through create.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CountUpdater(this.count,
                this.countState, null));
        return Unit.INSTANCE;
    }
}
