/*
 * A suspend block that writes the boolean captured at construction under
 * CashPreferences.horoscopeStateKey in its MutablePreferences receiver. Through invoke, create
 * binds the receiver to a fresh copy, whose invokeSuspend runs once and returns Unit without
 * suspending.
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

public final class WriteHoroscopeStatePref extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean value;
    public WriteHoroscopeStatePref(boolean value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    /**
     * Returns a new instance sharing the value and holding o as its receiver. This instance keeps
     * its own receiver.
     */
    @Override
    public final Continuation create(Object o, Continuation continuation) {
        WriteHoroscopeStatePref pref = new WriteHoroscopeStatePref(value, continuation);
        pref.preferences = o;
        return pref; }

    /**
     * The argument casts throw ClassCastException for any other types.
     */
    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((WriteHoroscopeStatePref) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }

    /**
     * throwOnFailure rethrows when result holds a failure, so the flag is written only for a
     * successful result.
     */
    @Override public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences.Key KEY = CashPreferences.welcomeCashKey;
        ((MutablePreferences) preferences).set(CashPreferences.horoscopeStateKey, value);
        return Unit.INSTANCE; }

    public Object preferences;
}
