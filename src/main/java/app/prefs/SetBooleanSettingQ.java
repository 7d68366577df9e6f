package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that hands the captured flag, with the progress-message key, to the mutable preferences
 * it receives. Nothing is read first, so the earlier stored flag never affects the result.
 */
public final class SetBooleanSettingQ extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Only create sets this. Running invokeSuspend on an instance made directly by the constructor
     * would dereference null.
     */
    public Object preferences;
    public final boolean enabled;

    public SetBooleanSettingQ(boolean enabled, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        SetBooleanSettingQ setBooleanSettingQ = new SetBooleanSettingQ(this.enabled, continuation);
        setBooleanSettingQ.preferences = preferences;
        return setBooleanSettingQ;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so repeated runs never share the preferences field.
        return ((SetBooleanSettingQ) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = HomeMessageVisibilityStore.lockscreenRightKey;
        ((MutablePreferences) this.preferences).set(HomeMessageVisibilityStore.progressMessageKey(), this.enabled);
        return Unit.INSTANCE;
    }
}
