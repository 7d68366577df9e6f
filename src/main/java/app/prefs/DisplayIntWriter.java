/*
 * Stores a captured int under HomeMessageVisibilityStore.benefitBadgeTimeKey as a suspend block
 * over MutablePreferences. create copies the value into a new instance bound to the receiver.
 * invokeSuspend writes it once, boxed, and returns Unit.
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

public final class DisplayIntWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Any int is accepted unchanged, including zero and negatives; no range is checked.
     */
    public final int value;

    public Object preferences;

    public DisplayIntWriter(int n, Continuation continuation) {
        super(2, continuation);
        this.value = n;
    }

    @Override
    public final Continuation create(Object value2, Continuation continuation) {
        DisplayIntWriter displayIntWriter = new DisplayIntWriter(this.value, continuation);
        displayIntWriter.preferences = value2;
        return displayIntWriter;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((DisplayIntWriter) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences.Key key = HomeMessageVisibilityStore.lockscreenRightKey;
        ((MutablePreferences) this.preferences).set(HomeMessageVisibilityStore.benefitBadgeTimeKey, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
