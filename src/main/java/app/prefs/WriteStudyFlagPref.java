/*
 * The block runs against a MutablePreferences receiver and writes a boolean fixed at construction.
 * invoke first lets create bind the receiver to a new copy, then runs that copy's invokeSuspend
 * once. The copy finishes without suspending and returns Unit. The target key is read through the
 * StudySettingsStore.Companion getter on each run.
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
 * Suspend block that writes the captured flag under SOUND_SETTING_STATE (the study flag) in its receiver.
 */
public final class WriteStudyFlagPref extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean value;

    public WriteStudyFlagPref(boolean value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    /**
     * Returns a separate instance with the same value and o as its receiver, so one block can
     * serve several receivers and this instance stays unchanged.
     */
    @Override
    public final Continuation create(Object o, Continuation continuation) {
        WriteStudyFlagPref pref = new WriteStudyFlagPref(value, continuation);
        pref.preferences = o;
        return pref; }

    /**
     * The casts throw ClassCastException unless the arguments are a MutablePreferences and a
     * Continuation.
     */
    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((WriteStudyFlagPref) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }

    /**
     * throwOnFailure rethrows when result holds a failure, so no write happens in that case.
     */
    @Override public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Replaces any previous SOUND_SETTING_STATE value. If create was skipped, preferences is null
        // and set throws NullPointerException.
        Preferences.Key KEY = StudySettingsStore.QUIZ_BOX_COLOR_STATE_KEY;
        ((MutablePreferences) preferences).set(StudySettingsStore.Companion.getSOUND_SETTING_STATE_KEY(), value);
        return Unit.INSTANCE; }

    public Object preferences;
}
