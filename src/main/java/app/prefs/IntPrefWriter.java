/*
 * Writes a captured int under UserRepository.USER_IDX through a suspend block over
 * MutablePreferences. invoke creates a bound copy and runs its body once. The body rethrows a
 * failed result, writes the boxed int and returns Unit.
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
 * Edit block that passes value, boxed as Integer, to f with UserRepository.USER_IDX. Arity 2
 * covers the preferences and continuation arguments.
 */
public final class IntPrefWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Stored as given; any int, including zero or a negative, is written without checks.
     */
    public final int value;

    public Object preferences;

    public IntPrefWriter(int n, Continuation continuation) {
        super(2, continuation);
        this.value = n;
    }

    /**
     * Copies value and binds value2 as the receiver, so one template instance can serve many runs.
     */
    @Override
    public final Continuation create(Object value2, Continuation continuation) {
        IntPrefWriter intPrefWriter = new IntPrefWriter(this.value, continuation);
        intPrefWriter.preferences = value2;
        return intPrefWriter;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((IntPrefWriter) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences.Key key = UserRepository.USER_IDX;
        ((MutablePreferences) this.preferences).set(UserRepository.USER_IDX, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
