/*
 * Stores a captured boolean under HomeMessageVisibilityStore.benefitMessageVisibleKey as a suspend
 * block over MutablePreferences, which is the shape DataStore's edit takes. invoke binds the
 * preferences through create and then runs invokeSuspend. invokeSuspend writes the one entry and
 * returns Unit without suspending.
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

public final class BenefitMessagePrefWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean value;

    public Object preferences;

    public BenefitMessagePrefWriter(boolean flag, Continuation continuation) {
        // Arity 2 counts the MutablePreferences receiver and the continuation.
        super(2, continuation);
        this.value = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a fresh instance, so the preferences receiver stays separate while the
        // captured flag is copied over.
        BenefitMessagePrefWriter benefitMessagePrefWriter = new BenefitMessagePrefWriter(this.value, continuation);
        benefitMessagePrefWriter.preferences = value;
        return benefitMessagePrefWriter;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((BenefitMessagePrefWriter) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any write happens.
        ResultKt.throwOnFailure(result);
        Preferences.Key key = HomeMessageVisibilityStore.lockscreenRightKey;
        ((MutablePreferences) this.preferences).set(HomeMessageVisibilityStore.benefitMessageVisibleKey, this.value);
        return Unit.INSTANCE;
    }
}
