/*
 * Stores a captured boolean under UserRepository.USER_INSERT_PUSH_STATE_3 as a suspend block over
 * MutablePreferences. invoke binds the preferences through create. invokeSuspend then rethrows a
 * failed result, writes the flag once and returns Unit without suspending.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that passes value to f with UserRepository.USER_INSERT_PUSH_STATE_3. Arity 2 covers
 * the preferences and continuation arguments.
 */
public final class PushState3PrefWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean value;

    /**
     * The receiver exists only on copies made by create; a directly constructed instance has it as
     * null.
     */
    public Object preferences;

    public PushState3PrefWriter(boolean flag, Continuation continuation) {
        super(2, continuation);
        this.value = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The captured flag carries over, so every run of a copy writes the same value.
        PushState3PrefWriter pushState3PrefWriter = new PushState3PrefWriter(this.value, continuation);
        pushState3PrefWriter.preferences = value;
        return pushState3PrefWriter;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((PushState3PrefWriter) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences.Key key = UserRepository.USER_IDX;
        ((MutablePreferences) this.preferences).set(UserRepository.USER_INSERT_PUSH_STATE_3, this.value);
        return Unit.INSTANCE;
    }
}
