/*
 * A suspend block that always stores the fixed Integer 2 under
 * CashPreferences.doublePointAccumulateKey in the MutablePreferences it receives. It captures no
 * value, and invoke binds the receiver through create, then runs invokeSuspend once, returning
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

public final class WriteDoublePointAccumulatePref extends SuspendLambda implements Function2<Object, Object, Object> {
    public WriteDoublePointAccumulatePref(Continuation continuation) { super(2, continuation); }
    /**
     * Makes a new instance bound to p0. Since no value is captured, the receiver is the only state
     * passed along.
     */
    @Override
    public final Continuation create(Object p0, Continuation completion) {
        WriteDoublePointAccumulatePref continuation = new WriteDoublePointAccumulatePref(completion);
        continuation.preferences = p0;
        return continuation; }
    /**
     * The casts raise ClassCastException unless given a MutablePreferences and a Continuation.
     */
    @Override public final Object invoke(Object preferences, Object continuation) {
        return ((WriteDoublePointAccumulatePref) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }

    /**
     * throwOnFailure rethrows a failed result, so the 2 is stored only on success.
     */
    @Override public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences.Key KEY = CashPreferences.welcomeCashKey;
        ((MutablePreferences) preferences).set(CashPreferences.doublePointAccumulateKey, new Integer(2));
        return Unit.INSTANCE; }

    public Object preferences;
}
