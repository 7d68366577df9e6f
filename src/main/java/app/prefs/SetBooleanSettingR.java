package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that passes the captured flag, with reviewQuizMessageVisibleKey, to the mutable
 * preferences. No earlier value is read, so the stored flag cannot influence the write.
 */
public final class SetBooleanSettingR extends sg.i_2 implements Function2 {

    /**
     * Only create assigns this. A constructor-built instance would reach the write with null.
     */
    public Object preferences;
    public final boolean enabled;

    public SetBooleanSettingR(boolean enabled, qg.a_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final qg.a_2 create(Object preferences, qg.a_2 continuation) {
        SetBooleanSettingR setBooleanSettingR = new SetBooleanSettingR(this.enabled, continuation);
        setBooleanSettingR.preferences = preferences;
        return setBooleanSettingR;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per call, so repeated edits share no state.
        return ((SetBooleanSettingR) create((MutablePreferences) obj, (qg.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rg.a_2 coroutineSingletons = rg.a_2.COROUTINE_SUSPENDED;
        mg.n_2.b(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = HomeMessageVisibilityStore.homeMessageVisibleKey;
        ((MutablePreferences) this.preferences).f(HomeMessageVisibilityStore.reviewQuizMessageVisibleKey, this.enabled);
        return Unit.INSTANCE;
    }
}
