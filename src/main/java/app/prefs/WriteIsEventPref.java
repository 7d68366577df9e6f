/*
 * A suspend block that stores the boolean captured at construction under
 * NotificationFlagStore.isEventKey in its MutablePreferences receiver. invoke hands the receiver
 * to create for a new copy, then runs that copy's invokeSuspend, which returns Unit without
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

public final class WriteIsEventPref extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean value;

    public WriteIsEventPref(boolean value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    /**
     * Produces a new instance bound to o, carrying the same value and leaving this one's receiver
     * alone.
     */
    @Override
    public final Continuation create(Object o, Continuation continuation) {
        WriteIsEventPref pref = new WriteIsEventPref(value, continuation);
        pref.preferences = o;
        return pref; }

    /**
     * Throws ClassCastException unless given a MutablePreferences and a Continuation.
     */
    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((WriteIsEventPref) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }

    /**
     * throwOnFailure rethrows a failed result, so in that case the key is never set.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences.Key KEY = NotificationFlagStore.isNewsKey;
        ((MutablePreferences) preferences).set(NotificationFlagStore.isEventKey, value);
        return Unit.INSTANCE; }

    public Object preferences;
}
