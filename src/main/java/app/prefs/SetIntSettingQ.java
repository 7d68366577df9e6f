/*
 * Replaces the int stored under UserRepository.FRIEND_CNT with the value given at construction,
 * boxed as an Integer. invoke casts its arguments, has create build a new instance holding the
 * same value and the MutablePreferences, and runs invokeSuspend with Unit on that copy, which
 * makes the one write and returns.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetIntSettingQ extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    /**
     * Written as is, so a value of 0 stores 0 rather than leaving the old count.
     */
    public final int value;

    /**
     * Takes no continuation and passes null; only the copies made by create carry one.
     */
    public SetIntSettingQ(int value) {
        this(value, null);
    }

    public SetIntSettingQ(int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = i;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        SetIntSettingQ setIntSettingQ = new SetIntSettingQ(this.value, continuation);
        setIntSettingQ.preferences = preferences;
        return setIntSettingQ;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetIntSettingQ) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = UserRepository.USER_IDX;
        ((MutablePreferences) this.preferences).set(UserRepository.FRIEND_CNT, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
