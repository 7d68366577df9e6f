/*
 * Sets or deletes UserRepository.ACCESS_TOKEN based on a captured string, as a suspend block over
 * MutablePreferences. create binds the receiver to a copy that holds the string. invokeSuspend
 * picks the write or the removal, then returns Unit without suspending.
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
 * Edit block for UserRepository.ACCESS_TOKEN. Whether value is null decides which preferences
 * call is made.
 */
public final class NullableStringPrefWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * May be null, and null is a valid input here.
     */
    public final String value;

    public Object preferences;

    public NullableStringPrefWriter(String str, Continuation continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final Continuation create(Object value2, Continuation continuation) {
        NullableStringPrefWriter nullableStringPrefWriter = new NullableStringPrefWriter(this.value, continuation);
        nullableStringPrefWriter.preferences = value2;
        return nullableStringPrefWriter;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((NullableStringPrefWriter) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        String str = this.value;
        // An empty string is not null, so "" is stored as an empty token and the key is not
        // removed.
        if (str != null) {
            mutablePreferences.set(UserRepository.ACCESS_TOKEN, str);
        } else {
            // Removing a missing key changes nothing, so passing null twice in a row leaves the
            // same result.
            mutablePreferences.remove(UserRepository.ACCESS_TOKEN);
        }
        return Unit.INSTANCE;
    }
}
