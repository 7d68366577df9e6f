/*
 * Stores a String captured at construction under UserRepository.EMAIL in the MutablePreferences
 * passed to invoke, overwriting any earlier value without reading it. invoke hands the preferences
 * to create, which returns a new instance with the same string bound to them, and then runs
 * invokeSuspend with Unit on that copy.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetStringSettingC extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    /**
     * Shared unchanged by every copy create makes.
     */
    public final String value;

    public SetStringSettingC(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = str;
    }

    /**
     * Must run before invokeSuspend: only the instance returned here has preferences set, and an
     * unbound one throws NullPointerException at the write.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        SetStringSettingC setStringSettingC = new SetStringSettingC(this.value, continuation);
        setStringSettingC.preferences = preferences;
        return setStringSettingC;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetStringSettingC) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = UserRepository.USER_IDX;
        ((MutablePreferences) this.preferences).set(UserRepository.EMAIL, this.value);
        return Unit.INSTANCE;
    }
}
