/*
 * Writes a boolean fixed at construction to HomeMessageVisibilityStore.studyBoxMeanVisibleKey in
 * the MutablePreferences it receives, replacing whatever was there without reading it first.
 * invoke hands its arguments to create, which returns a new instance holding the same flag and the
 * preferences, and then runs invokeSuspend with Unit on that copy.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetBooleanSettingP extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    public final boolean enabled;

    public SetBooleanSettingP(boolean enabled, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        SetBooleanSettingP setBooleanSettingP = new SetBooleanSettingP(this.enabled, continuation);
        setBooleanSettingP.preferences = preferences;
        return setBooleanSettingP;
    }

    /**
     * A first argument that is not a MutablePreferences fails the cast with ClassCastException
     * before any write.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetBooleanSettingP) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the key is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = HomeMessageVisibilityStore.lockscreenRightKey;
        ((MutablePreferences) this.preferences).set(HomeMessageVisibilityStore.studyBoxMeanVisibleKey, this.enabled);
        return Unit.INSTANCE;
    }
}
