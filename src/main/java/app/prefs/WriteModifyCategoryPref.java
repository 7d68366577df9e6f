/*
 * A suspend block that sets UserRepository.MODIFY_CATEGORY to the boolean captured at construction
 * in its MutablePreferences receiver. invoke binds the receiver to a new copy through create, then
 * runs that copy's invokeSuspend once; it never suspends and returns Unit.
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

public final class WriteModifyCategoryPref extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean value;
    public WriteModifyCategoryPref(boolean value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    /**
     * Creates a separate instance bound to p0 with the same value, leaving this instance's
     * preferences field as it was.
     */
    @Override
    public final Continuation create(Object p0, Continuation completion) {
        WriteModifyCategoryPref continuation = new WriteModifyCategoryPref(value, completion);
        continuation.preferences = p0;
        return continuation; }

    /**
     * ClassCastException is thrown unless the arguments are a MutablePreferences and a
     * Continuation.
     */
    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((WriteModifyCategoryPref) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }

    /**
     * throwOnFailure rethrows a failed result, so nothing is written unless the result succeeded.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences.Key KEY = UserRepository.USER_IDX;
        ((MutablePreferences) preferences).set(UserRepository.MODIFY_CATEGORY, value);
        return Unit.INSTANCE; }

    public Object preferences;
}
