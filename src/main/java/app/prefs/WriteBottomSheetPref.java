/*
 * A suspend block that writes the boolean given at construction under
 * LockscreenSettingsStore.bottomSheetKey of the MutablePreferences it receives. Calling invoke
 * pairs the receiver with a fresh copy through create, then runs that copy's invokeSuspend to
 * completion without suspending, returning Unit.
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

public final class WriteBottomSheetPref extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean value;

    public WriteBottomSheetPref(boolean value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    /**
     * Returns a separate instance holding the same value and bound to o, leaving this one's
     * receiver as it was.
     */
    @Override
    public final Continuation create(Object o, Continuation continuation) {
        WriteBottomSheetPref pref = new WriteBottomSheetPref(value, continuation);
        pref.preferences = o;
        return pref; }

    /**
     * Throws ClassCastException if preferences is not a MutablePreferences or continuation is not
     * a Continuation.
     */
    @Override @SuppressWarnings("unchecked")
    public final Object invoke(Object preferences, Object continuation) {
        return ((WriteBottomSheetPref) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }

    /**
     * If result carries a failure, throwOnFailure rethrows it before the key is set.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        Preferences.Key KEY = LockscreenSettingsStore.disableKey;
        preferences.set(LockscreenSettingsStore.bottomSheetKey, value);
        return Unit.INSTANCE; }

    public Object preferences;
}
