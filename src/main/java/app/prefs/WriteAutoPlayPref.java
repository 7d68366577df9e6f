/*
 * A suspend block that runs against a MutablePreferences receiver and stores the boolean captured
 * at construction under LockscreenSettingsStore.autoPlayKey. invoke binds the receiver through
 * create and then runs invokeSuspend once. The block never suspends and returns Unit.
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

public final class WriteAutoPlayPref extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean value;
    public WriteAutoPlayPref(boolean value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    /**
     * Builds a new instance carrying the same value, with o as its receiver, so this instance's
     * preferences field stays untouched.
     */
    @Override
    public final Continuation create(Object o, Continuation continuation) {
        WriteAutoPlayPref pref = new WriteAutoPlayPref(value, continuation);
        pref.preferences = o; return pref; }

    /**
     * The casts throw ClassCastException unless the arguments are a MutablePreferences and a
     * Continuation.
     */
    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((WriteAutoPlayPref) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }

    /**
     * throwOnFailure rethrows the exception when result holds a failure, so nothing is written in
     * that case.
     */
    @Override public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        Preferences.Key KEY = LockscreenSettingsStore.disableKey;
        preferences.set(LockscreenSettingsStore.autoPlayKey, value);
        return Unit.INSTANCE; }

    public Object preferences;
}
