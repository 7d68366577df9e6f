/*
 * Sets AppPreferences.adConfigLastUpdateKey to a captured long as a suspend block run against
 * MutablePreferences. create binds the receiver, and invokeSuspend writes the boxed long once and
 * returns Unit.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LongSlotWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The full 64-bit value is kept; no narrowing happens before the write.
     */
    public final long value;

    public Object preferences;

    public LongSlotWriter(long longValue, Continuation continuation) {
        // Arity 2 counts the preferences receiver and the continuation.
        super(2, continuation);
        this.value = longValue;
    }

    @Override
    public final Continuation create(Object value2, Continuation continuation) {
        LongSlotWriter longSlotWriter = new LongSlotWriter(this.value, continuation);
        longSlotWriter.preferences = value2;
        return longSlotWriter;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((LongSlotWriter) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(AppPreferences.adConfigLastUpdateKey, new Long(this.value));
        return Unit.INSTANCE;
    }
}
