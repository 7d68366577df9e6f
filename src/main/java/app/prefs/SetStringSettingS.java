/*
 * Stores a String captured at construction under AppPreferences.userAdTierKey in the
 * MutablePreferences passed to invoke, replacing any earlier value unread. invoke has create build
 * a new instance with the same string bound to those preferences and runs invokeSuspend with Unit
 * on it.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetStringSettingS extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    /**
     * Shared by every copy create makes.
     */
    public final String value;

    public SetStringSettingS(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        SetStringSettingS setStringSettingS = new SetStringSettingS(this.value, continuation);
        setStringSettingS.preferences = preferences;
        return setStringSettingS;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetStringSettingS) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result first; otherwise the single write follows and Unit is returned.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(AppPreferences.userAdTierKey, this.value);
        return Unit.INSTANCE;
    }
}
