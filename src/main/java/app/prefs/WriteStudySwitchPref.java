/*
 * The block runs against a MutablePreferences receiver and writes a boolean captured at
 * construction. invoke has create attach the receiver to a fresh copy, then calls that copy's
 * invokeSuspend, which completes at once with Unit. The key is fetched through the
 * StudySettingsStore.Companion getter each time the block runs.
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

/**
 * Suspend block that stores the captured switch flag under VIBRATE_SETTING_STATE in the receiver it
 * runs on.
 */
public final class WriteStudySwitchPref extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean value;

    public WriteStudySwitchPref(boolean value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    /**
     * Builds a new instance carrying the same value with o as its receiver, leaving this
     * instance's receiver untouched.
     */
    @Override
    public final Continuation create(Object o, Continuation continuation) { WriteStudySwitchPref pref = new WriteStudySwitchPref(value, continuation);
        pref.preferences = o;
        return pref;  }

    /**
     * ClassCastException is thrown if the arguments are not a MutablePreferences and a
     * Continuation.
     */
    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((WriteStudySwitchPref) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }

    /**
     * throwOnFailure rethrows a failed result before the set call, so nothing changes on failure.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences.Key KEY = StudySettingsStore.QUIZ_BOX_COLOR_STATE_KEY;
        ((MutablePreferences) this.preferences).set(StudySettingsStore.Companion.getVIBRATE_SETTING_STATE_KEY(), value);
        return Unit.INSTANCE; }

    public Object preferences;
}
