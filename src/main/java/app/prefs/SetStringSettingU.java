/*
 * Overwrites UserRepository.LOGIN_VISIBLE with a String fixed at construction, in the
 * MutablePreferences passed to invoke, without reading the old value. invoke hands its arguments
 * to create, which returns a new instance carrying the same string and bound to those preferences,
 * then calls invokeSuspend with Unit on that copy.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetStringSettingU extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    /**
     * Kept unchanged across every copy.
     */
    public final String value;

    public SetStringSettingU(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = str;
    }

    /**
     * The receiver stays unbound; an instance never passed through create has null preferences,
     * and its invokeSuspend throws NullPointerException.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        SetStringSettingU setStringSettingU = new SetStringSettingU(this.value, continuation);
        setStringSettingU.preferences = preferences;
        return setStringSettingU;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetStringSettingU) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = UserRepository.USER_IDX;
        ((MutablePreferences) this.preferences).set(UserRepository.LOGIN_VISIBLE, this.value);
        return Unit.INSTANCE;
    }
}
