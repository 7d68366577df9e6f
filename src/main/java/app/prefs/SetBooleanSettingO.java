package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that passes the captured flag, with lanreRixTypeBoxKey, to the mutable preferences.
 * No earlier value is read, so the old flag cannot affect the write.
 */
public final class SetBooleanSettingO extends sg.i_2 implements Function2 {

    /**
     * Only create assigns this. Running a constructor-built instance would dereference null.
     */
    public Object preferences;
    public final boolean enabled;

    public SetBooleanSettingO(boolean enabled, qg.a_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final qg.a_2 create(Object preferences, qg.a_2 continuation) {
        SetBooleanSettingO setBooleanSettingO = new SetBooleanSettingO(this.enabled, continuation);
        setBooleanSettingO.preferences = preferences;
        return setBooleanSettingO;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a fresh instance, so repeated edits share nothing.
        return ((SetBooleanSettingO) create((MutablePreferences) obj, (qg.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rg.a_2 coroutineSingletons = rg.a_2.COROUTINE_SUSPENDED;
        mg.n_2.b(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = HomeMessageVisibilityStore.homeMessageVisibleKey;
        ((MutablePreferences) this.preferences).f(HomeMessageVisibilityStore.lanreRixTypeBoxKey, this.enabled);
        return Unit.INSTANCE;
    }
}
