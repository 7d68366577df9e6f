/*
 * Stores a boolean captured at construction under
 * CashPreferences.doublePointAccumulateReviewQuizKey in the MutablePreferences handed to it.
 * invoke builds a bound copy through create and runs it with Unit; invokeSuspend then overwrites
 * the key without reading it, so the old value has no effect and writing the same flag twice
 * leaves the same state.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetBooleanSettingI extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    public final boolean enabled;

    public SetBooleanSettingI(boolean enabled, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    /**
     * Returns a new instance carrying the same flag, bound to the given preferences and
     * continuation; the receiver itself is not changed.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        SetBooleanSettingI setBooleanSettingI = new SetBooleanSettingI(this.enabled, continuation);
        setBooleanSettingI.preferences = preferences;
        return setBooleanSettingI;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetBooleanSettingI) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = CashPreferences.welcomeCashKey;
        ((MutablePreferences) this.preferences).set(CashPreferences.doublePointAccumulateReviewQuizKey, this.enabled);
        return Unit.INSTANCE;
    }
}
