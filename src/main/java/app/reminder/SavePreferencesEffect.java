/*
 * Suspend lambda over a MutablePreferences receiver; invoke builds a fresh instance through
 * create, which stores the receiver in a field, then runs invokeSuspend on it, finishing in that
 * same call.
 */
package app.reminder;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Edit block over MutablePreferences that calls clear() and returns Unit without ever suspending.
 */
public final class SavePreferencesEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written by create and read once by invokeSuspend; a null or non-preferences value makes that
     * read throw.
     */
    public Object preferences;

    public SavePreferencesEffect(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SavePreferencesEffect effect = new SavePreferencesEffect(continuation);
        effect.preferences = preferences;
        return effect;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SavePreferencesEffect) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the failure of a failed Result passed as the resume value, so the preferences are
        // left unchanged on that path.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) preferences).clear();
        return Unit.INSTANCE;
    }
}
