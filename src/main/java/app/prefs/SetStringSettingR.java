/*
 * Writes a String captured at construction under the key returned by
 * UserRepository.Companion.getFRIEND_CODE(), into the MutablePreferences given to invoke. invoke
 * gets a new instance from create with the same string bound to those preferences and runs its
 * invokeSuspend with Unit, which makes one write without reading the earlier value.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetStringSettingR extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    /**
     * Copied as is into every instance create makes.
     */
    public final String value;

    public SetStringSettingR(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        SetStringSettingR setStringSettingR = new SetStringSettingR(this.value, continuation);
        setStringSettingR.preferences = preferences;
        return setStringSettingR;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetStringSettingR) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the key is fetched or written.
        kotlin.ResultKt.throwOnFailure(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = UserRepository.USER_IDX;
        ((MutablePreferences) this.preferences).set(UserRepository.Companion.getFRIEND_CODE(), this.value);
        return Unit.INSTANCE;
    }
}
