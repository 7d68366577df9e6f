/*
 * Writes a captured string under UserRepository.USER_INSERT_DATE as a suspend block over
 * MutablePreferences. invoke makes a bound copy through create and runs its body once. The body
 * rethrows a failed result, sets the string and returns Unit.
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
 * Edit block that passes value to f with UserRepository.USER_INSERT_DATE. Arity 2 covers the
 * preferences and continuation arguments.
 */
public final class StringPrefWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String value;

    public Object preferences;

    /**
     * This instance has no continuation or receiver until create makes a bound copy from it.
     */
    public StringPrefWriter(String value) {
        this(value, null);
    }

    public StringPrefWriter(String str, Continuation continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final Continuation create(Object value2, Continuation continuation) {
        // Copies the string and binds value2, so the template itself keeps no receiver.
        StringPrefWriter stringPrefWriter = new StringPrefWriter(this.value, continuation);
        stringPrefWriter.preferences = value2;
        return stringPrefWriter;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((StringPrefWriter) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences.Key key = UserRepository.USER_IDX;
        ((MutablePreferences) this.preferences).set(UserRepository.USER_INSERT_DATE, this.value);
        return Unit.INSTANCE;
    }
}
