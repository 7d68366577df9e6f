/*
 * A suspend block that writes the String captured at construction under
 * UserRepository.PHONE_NUMBER in its MutablePreferences receiver. invoke binds the receiver
 * through create to a new copy, then runs that copy's invokeSuspend once; it completes without
 * suspending and yields Unit.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WritePhoneNumberPref extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String value;

    public WritePhoneNumberPref(String phoneNo, Continuation continuation) {
        super(2, continuation);
        this.value = phoneNo;
    }

    /**
     * Each call makes a new instance with the same value and o as receiver, so this instance keeps
     * its own state.
     */
    @Override
    public final Continuation create(Object o, Continuation continuation) {
        WritePhoneNumberPref pref = new WritePhoneNumberPref(value, continuation);
        pref.preferences = o;
        return pref; }

    /**
     * ClassCastException is raised unless the arguments are a MutablePreferences and a
     * Continuation.
     */
    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((WritePhoneNumberPref) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }

    /**
     * A failed result is rethrown by throwOnFailure, so in that case the value is not stored.
     */
    @Override public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences.Key KEY = UserRepository.USER_IDX;
        ((MutablePreferences) preferences).set(UserRepository.PHONE_NUMBER, value);
        return Unit.INSTANCE; }

    public Object preferences;
}
