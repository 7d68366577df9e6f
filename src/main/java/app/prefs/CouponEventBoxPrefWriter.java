/*
 * Writes a captured boolean under HomeMessageVisibilityStore.couponEventBoxKey as a suspend block
 * over MutablePreferences. Each invoke makes a copy bound to the given preferences through create.
 * The copy runs its body once and ends with Unit, with no suspension.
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

public final class CouponEventBoxPrefWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The flag to store; it carries into every copy that create makes.
     */
    public final boolean value;

    /**
     * The receiver set by create; it is still null on an instance built directly by the
     * constructor.
     */
    public Object preferences;

    public CouponEventBoxPrefWriter(boolean flag, Continuation continuation) {
        super(2, continuation);
        this.value = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CouponEventBoxPrefWriter couponEventBoxPrefWriter = new CouponEventBoxPrefWriter(this.value, continuation);
        couponEventBoxPrefWriter.preferences = value;
        return couponEventBoxPrefWriter;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((CouponEventBoxPrefWriter) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the carried exception if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        Preferences.Key key = HomeMessageVisibilityStore.lockscreenRightKey;
        ((MutablePreferences) this.preferences).set(HomeMessageVisibilityStore.couponEventBoxKey, this.value);
        return Unit.INSTANCE;
    }
}
