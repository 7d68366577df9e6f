/*
 * Deletes EventPreferences.postToYouDeepLinkCachingCardIdKey from the MutablePreferences handed
 * in, as a suspend block with no captured value. create binds the receiver, and invokeSuspend
 * performs the removal and then returns Unit.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearKeyWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;

    public ClearKeyWriter(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ClearKeyWriter clearKeyWriter = new ClearKeyWriter(continuation);
        clearKeyWriter.preferences = value;
        return clearKeyWriter;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((ClearKeyWriter) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so nothing is removed in that case.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).remove(EventPreferences.postToYouDeepLinkCachingCardIdKey);
        return Unit.INSTANCE;
    }
}
