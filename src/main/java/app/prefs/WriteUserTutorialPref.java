/*
 * A suspend block that stores the boolean captured at construction under
 * UserTutorialStore.userTutorialKey in its MutablePreferences receiver. invoke has create bind the
 * receiver to a fresh copy, then runs that copy's invokeSuspend once; it never suspends and
 * returns Unit.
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

public final class WriteUserTutorialPref extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean value;

    public WriteUserTutorialPref(boolean value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }
    /**
     * Produces a new instance with the same value and o as its receiver, so this instance is left
     * unchanged.
     */
    @Override
    public final Continuation create(Object o, Continuation continuation) {
        WriteUserTutorialPref pref = new WriteUserTutorialPref(value, continuation);
        pref.preferences = o;
        return pref; }

    /**
     * The casts throw ClassCastException unless the arguments are a MutablePreferences and a
     * Continuation.
     */
    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((WriteUserTutorialPref) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }

    /**
     * throwOnFailure rethrows a failure held in result, so the flag is written only for a
     * successful result.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences.Key KEY = UserTutorialStore.userTutorialKey;
        ((MutablePreferences) preferences).set(UserTutorialStore.userTutorialKey, value);
        return Unit.INSTANCE; }

    public Object preferences;
}
