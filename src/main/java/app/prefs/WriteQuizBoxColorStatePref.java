/*
 * A suspend block that stores the int captured at construction, boxed as an Integer, under
 * StudySettingsStore.QUIZ_BOX_COLOR_STATE_KEY in its MutablePreferences receiver. invoke binds the
 * receiver with create, then runs invokeSuspend once; the block returns Unit without suspending.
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

public final class WriteQuizBoxColorStatePref extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int value;
    public WriteQuizBoxColorStatePref(int value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    /**
     * Returns a new instance holding the same value with o as its receiver, leaving this instance
     * as it was.
     */
    @Override
    public final Continuation create(Object o, Continuation continuation) {
        WriteQuizBoxColorStatePref pref = new WriteQuizBoxColorStatePref(value, continuation);
        pref.preferences = o; return pref; }
    /**
     * Throws ClassCastException unless given a MutablePreferences and a Continuation.
     */
    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((WriteQuizBoxColorStatePref) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }

    /**
     * throwOnFailure rethrows a failed result. Otherwise any int, including 0 or a negative
     * number, is stored unchanged.
     */
    @Override public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences.Key KEY = StudySettingsStore.QUIZ_BOX_COLOR_STATE_KEY;
        ((MutablePreferences) preferences).set(StudySettingsStore.QUIZ_BOX_COLOR_STATE_KEY, new Integer(value));
        return Unit.INSTANCE; }

    public Object preferences;
}
