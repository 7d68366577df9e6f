/*
 * Each run goes through invoke, which casts its two arguments to MutablePreferences and
 * Continuation, asks create for a new instance carrying the same flag and that preferences object,
 * then calls invokeSuspend with Unit on it. The flag is fixed at construction and shared by every
 * copy create makes, so one instance can drive any number of edits.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that passes the captured flag, with lanreRixTypeBoxKey, to the mutable preferences.
 * No earlier value is read, so the old flag cannot affect the write.
 */
public final class SetBooleanSettingO extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Null until create fills it in; calling invokeSuspend on an instance that never went through
     * create casts null and throws NullPointerException at the write.
     */
    public Object preferences;
    public final boolean enabled;

    public SetBooleanSettingO(boolean enabled, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        SetBooleanSettingO setBooleanSettingO = new SetBooleanSettingO(this.enabled, continuation);
        setBooleanSettingO.preferences = preferences;
        return setBooleanSettingO;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetBooleanSettingO) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = HomeMessageVisibilityStore.lockscreenRightKey;
        ((MutablePreferences) this.preferences).set(HomeMessageVisibilityStore.lanreRixTypeBoxKey, this.enabled);
        return Unit.INSTANCE;
    }
}
