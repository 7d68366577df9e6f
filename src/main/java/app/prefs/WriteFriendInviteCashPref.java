/*
 * A suspend block that stores the int captured at construction, boxed as an Integer, under
 * CashPreferences.friendInviteCashKey in its MutablePreferences receiver. invoke binds the
 * receiver with create, then runs invokeSuspend once; it completes without suspending and returns
 * Unit.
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

public final class WriteFriendInviteCashPref extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int value;
    public WriteFriendInviteCashPref(int value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    /**
     * Creates a new instance with the same value and o as its receiver, leaving this instance
     * unchanged.
     */
    @Override
    public final Continuation create(Object o, Continuation continuation) {
        WriteFriendInviteCashPref pref = new WriteFriendInviteCashPref(value, continuation);
        pref.preferences = o;
        return pref; }

    /**
     * ClassCastException results if the arguments are not a MutablePreferences and a Continuation.
     */
    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((WriteFriendInviteCashPref) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }

    /**
     * A failure in result is rethrown by throwOnFailure before anything is written. Any int,
     * including 0 or a negative number, is stored as given.
     */
    @Override public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences.Key KEY = CashPreferences.welcomeCashKey;
        ((MutablePreferences) preferences).set(CashPreferences.friendInviteCashKey, new Integer(value));
        return Unit.INSTANCE; }

    public Object preferences;
}
