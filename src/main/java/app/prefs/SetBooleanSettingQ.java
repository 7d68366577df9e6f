package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that hands the captured flag, with promptNeverEnabledKey, to the mutable preferences
 * it receives. Nothing is read first, so the earlier stored flag never affects the result.
 */
public final class SetBooleanSettingQ extends sg.i_2 implements Function2 {

    /**
     * Only create sets this. Running invokeSuspend on an instance made directly by the constructor
     * would dereference null.
     */
    public Object preferences;
    public final boolean enabled;

    public SetBooleanSettingQ(boolean enabled, qg.a_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final qg.a_2 create(Object preferences, qg.a_2 continuation) {
        SetBooleanSettingQ setBooleanSettingQ = new SetBooleanSettingQ(this.enabled, continuation);
        setBooleanSettingQ.preferences = preferences;
        return setBooleanSettingQ;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so repeated runs never share the preferences field.
        return ((SetBooleanSettingQ) create((MutablePreferences) obj, (qg.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rg.a_2 coroutineSingletons = rg.a_2.COROUTINE_SUSPENDED;
        mg.n_2.b(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = HomeMessageVisibilityStore.homeMessageVisibleKey;
        ((MutablePreferences) this.preferences).f(HomeMessageVisibilityStore.promptNeverEnabledKey, this.enabled);
        return Unit.INSTANCE;
    }
}
