/*
 * Adds one to the integer stored under CashPreferences.doublePointAccumulateKey, unless the flag
 * captured at construction says to skip. The constructor only records that flag; create copies it
 * into a new instance bound to the MutablePreferences being edited, and invoke runs create and
 * then invokeSuspend, which reads and writes that same preferences object.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IncrementCounterSetting extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    /**
     * When true the run returns Unit and leaves the preferences untouched.
     */
    public final boolean skip;

    public IncrementCounterSetting(boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.skip = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        IncrementCounterSetting incrementCounterSetting = new IncrementCounterSetting(this.skip, continuation);
        incrementCounterSetting.preferences = preferences;
        return incrementCounterSetting;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IncrementCounterSetting) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        if (!this.skip) {
            // Forces the key holder's static initialization.
            Preferences.Key key = CashPreferences.welcomeCashKey;
            Preferences.Key key2 = CashPreferences.doublePointAccumulateKey;
            Integer num = (Integer) mutablePreferences.get(key2);
            // A missing key counts as 0, so the first run stores 1; a stored 4 becomes 5.
            int intValue = num != null ? num.intValue() : 0;
            // Plain int addition, so a stored Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
            mutablePreferences.set(key2, new Integer(intValue + 1));
        }
        return Unit.INSTANCE;
    }
}
