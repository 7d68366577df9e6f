/*
 * Deletes RouteRepository.BENEFIT_ROUTE from the given MutablePreferences as a suspend block with
 * no captured value. create binds the receiver to a new instance, and invokeSuspend removes the
 * entry and then returns Unit.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Edit block with no captured value. It only passes RouteRepository.BENEFIT_ROUTE to e.
 */
public final class RemoveKeyWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; it is null on an instance built by the constructor alone.
     */
    public Object preferences;

    public RemoveKeyWriter(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RemoveKeyWriter removeKeyWriter = new RemoveKeyWriter(continuation);
        removeKeyWriter.preferences = value;
        return removeKeyWriter;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((RemoveKeyWriter) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the key is left in place.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).remove(RouteRepository.BENEFIT_ROUTE);
        return Unit.INSTANCE;
    }
}
