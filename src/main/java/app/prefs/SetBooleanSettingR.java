/*
 * Overwrites HomeMessageVisibilityStore.reviewQuizMessageVisibleKey with the boolean passed to the
 * constructor, acting on the MutablePreferences given as the first argument of invoke. create
 * makes a new instance with the same flag and binds the preferences to it, and that copy's
 * invokeSuspend does the single write and returns Unit.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetBooleanSettingR extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    /**
     * Copied unchanged into each instance create builds; passing false stores false under the key.
     */
    public final boolean enabled;

    public SetBooleanSettingR(boolean enabled, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        SetBooleanSettingR setBooleanSettingR = new SetBooleanSettingR(this.enabled, continuation);
        setBooleanSettingR.preferences = preferences;
        return setBooleanSettingR;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetBooleanSettingR) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before the write, leaving the key as it was.
        kotlin.ResultKt.throwOnFailure(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = HomeMessageVisibilityStore.lockscreenRightKey;
        ((MutablePreferences) this.preferences).set(HomeMessageVisibilityStore.reviewQuizMessageVisibleKey, this.enabled);
        return Unit.INSTANCE;
    }
}
