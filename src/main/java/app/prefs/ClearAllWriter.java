/*
 * Empties every entry of the MutablePreferences it receives, as a suspend block with no captured
 * value. invoke binds the receiver through create, and invokeSuspend calls clear and returns Unit.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearAllWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;

    public ClearAllWriter(Continuation continuation) {
        // Arity 2 covers the preferences receiver plus the continuation.
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // No value is copied here; only the new receiver is bound.
        ClearAllWriter clearAllWriter = new ClearAllWriter(continuation);
        clearAllWriter.preferences = value;
        return clearAllWriter;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((ClearAllWriter) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).clear();
        return Unit.INSTANCE;
    }
}
