/*
 * A suspend block that stores the String captured at construction under UserRepository.PROFILE_IMG
 * in its MutablePreferences receiver. invoke lets create attach the receiver to a fresh copy, then
 * runs its invokeSuspend once, returning Unit without suspending.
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

public final class WriteProfileImageUrlPref extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The receiver for this instance. It is set only by create on the new copy and is null until
     * then.
     */
    public Object preferences;
    public final String value;

    public WriteProfileImageUrlPref(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    /**
     * Builds a new instance with the same value, bound to o. This one's receiver is not changed.
     */
    @Override
    public final Continuation create(Object o, Continuation continuation) {
        WriteProfileImageUrlPref pref = new WriteProfileImageUrlPref(value, continuation);
        pref.preferences = o; return pref; }

    /**
     * The casts throw ClassCastException for any other argument types.
     */
    @Override @SuppressWarnings("unchecked")
    public final Object invoke(Object preferences, Object continuation) {
        return ((WriteProfileImageUrlPref) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }

    /**
     * throwOnFailure rethrows a failed result before the URL string is written.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons CS = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences.Key KEY = UserRepository.USER_IDX;
        ((MutablePreferences) this.preferences).set(UserRepository.PROFILE_IMG, value);
        return Unit.INSTANCE; }
}
