/*
 * Removes the ROUTE_TYPE, ROUTE_DATA and ROUTE_ITEM_ID entries from a DataStore
 * MutablePreferences, written as a two-parameter suspend lambda. invoke asks create for a fresh
 * instance bound to the preferences it was given, then runs invokeSuspend on that copy.
 * invokeSuspend returns Unit directly and never suspends.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearPreferencesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create to the preferences object being edited; invokeSuspend casts it to
     * MutablePreferences, so any other type fails with ClassCastException.
     */
    public Object receiver;

    public ClearPreferencesAction(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        ClearPreferencesAction action = new ClearPreferencesAction(completion);
        action.receiver = object;
        return (Continuation)action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ClearPreferencesAction)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception when the resumption result is a failure, so no key is removed in
        // that case.
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.receiver;
        preferences.remove(RouteRepository.ROUTE_TYPE);
        preferences.remove(RouteRepository.ROUTE_DATA);
        preferences.remove(RouteRepository.ROUTE_ITEM_ID);
        return Unit.INSTANCE;
    }
}
