/*
 * A suspend block that stores the String captured at construction under UserRepository.NICKNAME in
 * its MutablePreferences receiver. invoke has create pair the receiver with a fresh copy, then
 * runs that copy's invokeSuspend once, which returns Unit without suspending.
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

public final class WriteNicknamePref extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String value;

    public WriteNicknamePref(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    /**
     * Returns a new instance with the same value and o as its receiver, leaving this instance
     * unchanged.
     */
    @Override
    public final Continuation create(Object o, Continuation continuation) {
        WriteNicknamePref pref = new WriteNicknamePref(value, continuation);
        pref.preferences = o; return pref; }

    /**
     * The casts throw ClassCastException for arguments of any other types.
     */
    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((WriteNicknamePref) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }

    /**
     * throwOnFailure rethrows when result is a failure, so the nickname is written only on
     * success.
     */
    @Override public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences.Key KEY = UserRepository.USER_IDX;
        ((MutablePreferences) preferences).set(UserRepository.NICKNAME, value);
        return Unit.INSTANCE; }

    public Object preferences;
}
