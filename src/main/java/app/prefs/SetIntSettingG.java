/*
 * Sets EventPreferences.eventQuizCountKey to an int given at construction, boxed as an Integer, in
 * the MutablePreferences that invoke receives. invoke passes those preferences to create, which
 * returns a new instance with the same value bound to them, then runs that copy's invokeSuspend
 * with Unit.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetIntSettingG extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    /**
     * Stored as given with no range check: 0 or a negative count is written unchanged, and a value
     * of 7 leaves the key at 7 whatever it held before.
     */
    public final int value;

    public SetIntSettingG(int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = i;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        SetIntSettingG setIntSettingG = new SetIntSettingG(this.value, continuation);
        setIntSettingG.preferences = preferences;
        return setIntSettingG;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetIntSettingG) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = EventPreferences.eventStateKey;
        ((MutablePreferences) this.preferences).set(EventPreferences.eventQuizCountKey, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
