package app.lanrerix.ui;

import androidx.compose.runtime.MutableState;

import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel;
import coupon.ui.StateResetAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body run with a String key: when the key is non-null it calls LanreRixModel.saveNote
 * with that key, the value 1 and a StateResetAction built from pageState and errorState; a null
 * key does nothing.
 */
public final class NoteFetchCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object key;
    public final LanreRixModel model;
    public final MutableState pageState;
    public final MutableState errorState;

    public NoteFetchCollector(LanreRixModel model, MutableState pageState, MutableState errorState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.pageState = pageState;
        this.errorState = errorState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        MutableState page = this.pageState;
        MutableState error = this.errorState;
        NoteFetchCollector collector = new NoteFetchCollector(this.model, page, error, continuation);
        // The argument passed to create is kept in key, so each run works on the key it was
        // launched with rather than one shared across runs.
        collector.key = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a String or null; anything else fails here with
        // ClassCastException.
        return ((NoteFetchCollector) create((String) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        String pendingKey = (String) this.key;
        if (pendingKey != null) {
            // A new StateResetAction is built for each call, holding the same two state objects
            // each time.
            StateResetAction stateResetAction = new StateResetAction(this.pageState, this.errorState, 4);
            this.model.saveNote(pendingKey, stateResetAction, 1);
        }
        return Unit.INSTANCE;
    }
}
