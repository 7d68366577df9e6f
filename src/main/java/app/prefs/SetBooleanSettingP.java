package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that passes the captured flag, with studyBoxMeanVisibleKey, to the mutable
 * preferences. Nothing is read first, so the previously stored flag plays no part.
 */
public final class SetBooleanSettingP extends sg.i_2 implements Function2 {

    /**
     * Only create sets this. Without create, the write would dereference null.
     */
    public Object preferences;
    public final boolean enabled;

    public SetBooleanSettingP(boolean enabled, qg.a_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final qg.a_2 create(Object preferences, qg.a_2 continuation) {
        SetBooleanSettingP setBooleanSettingP = new SetBooleanSettingP(this.enabled, continuation);
        setBooleanSettingP.preferences = preferences;
        return setBooleanSettingP;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so repeated runs never share state.
        return ((SetBooleanSettingP) create((MutablePreferences) obj, (qg.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rg.a_2 coroutineSingletons = rg.a_2.COROUTINE_SUSPENDED;
        mg.n_2.b(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = HomeMessageVisibilityStore.homeMessageVisibleKey;
        ((MutablePreferences) this.preferences).f(HomeMessageVisibilityStore.studyBoxMeanVisibleKey, this.enabled);
        return Unit.INSTANCE;
    }
}
