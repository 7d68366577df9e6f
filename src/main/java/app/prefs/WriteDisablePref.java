/*
 * A suspend block that sets LockscreenSettingsStore.disableKey to the boolean fixed at
 * construction in the MutablePreferences receiver. invoke first has create attach the receiver to
 * a new copy, then calls that copy's invokeSuspend, which finishes at once with Unit.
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

public final class WriteDisablePref extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean value;

    public WriteDisablePref(boolean value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    /**
     * Each call yields a new instance with the same value and o as its receiver, so one block can
     * be applied to several receivers.
     */
    @Override
    public final Continuation create(Object o, Continuation continuation) {
        WriteDisablePref pref = new WriteDisablePref(value, continuation);
        pref.preferences = o;
        return pref; }

    /**
     * Wrong argument types fail at the casts with ClassCastException.
     */
    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((WriteDisablePref) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }

    /**
     * A failed result is rethrown by throwOnFailure and leaves the preferences unchanged.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences.Key KEY = LockscreenSettingsStore.disableKey;
        ((MutablePreferences) preferences).set(LockscreenSettingsStore.disableKey, value);
        return Unit.INSTANCE; }

    public Object preferences;
}
