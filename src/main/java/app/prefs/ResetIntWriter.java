/*
 * Resets EventPreferences.postToYouReceiveCardCountKey to zero as a suspend block over
 * MutablePreferences with no captured value. create binds the receiver, and invokeSuspend writes
 * the zero once and returns Unit.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetIntWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;

    public ResetIntWriter(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the receiver is bound here; the zero is fixed in the body.
        ResetIntWriter resetIntWriter = new ResetIntWriter(continuation);
        resetIntWriter.preferences = value;
        return resetIntWriter;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((ResetIntWriter) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences.Key key = EventPreferences.eventStateKey;
        ((MutablePreferences) this.preferences).set(EventPreferences.postToYouReceiveCardCountKey, new Integer(0));
        return Unit.INSTANCE;
    }
}
