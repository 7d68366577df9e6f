/*
 * A suspend block that stores the boolean captured at construction under
 * NotificationFlagStore.isNewsKey in its MutablePreferences receiver. invoke attaches the receiver
 * via create to a fresh copy and runs its invokeSuspend once, returning Unit without suspending.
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

public final class WriteIsNewsPref extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean value;

    public WriteIsNewsPref(boolean value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }
    /**
     * Builds a new instance with the same value and o as its receiver, so this instance is not
     * modified.
     */
    @Override
    public final Continuation create(Object o, Continuation continuation) {
        WriteIsNewsPref pref = new WriteIsNewsPref(value, continuation);
        pref.preferences = o;
        return pref; }

    /**
     * The casts fail with ClassCastException for arguments of other types.
     */
    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((WriteIsNewsPref) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }

    /**
     * A failure carried in result is rethrown by throwOnFailure before the write.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences.Key KEY = NotificationFlagStore.isNewsKey;
        ((MutablePreferences) preferences).set(NotificationFlagStore.isNewsKey, value);
        return Unit.INSTANCE; }

    public Object preferences;
}
