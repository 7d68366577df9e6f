package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that passes the captured string, with loginVisibleKey, to the mutable preferences.
 * The earlier stored value is never consulted.
 */
public final class SetStringSettingU extends sg.i_2 implements Function2 {

    /**
     * Only create sets this. A constructor-built instance would reach the write with null.
     */
    public Object preferences;
    public final String value;

    public SetStringSettingU(String str, qg.a_2 continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final qg.a_2 create(Object preferences, qg.a_2 continuation) {
        SetStringSettingU setStringSettingU = new SetStringSettingU(this.value, continuation);
        setStringSettingU.preferences = preferences;
        return setStringSettingU;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps concurrent runs separate.
        return ((SetStringSettingU) create((MutablePreferences) obj, (qg.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rg.a_2 coroutineSingletons = rg.a_2.COROUTINE_SUSPENDED;
        mg.n_2.b(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = UserRepository.userKey;
        ((MutablePreferences) this.preferences).f(UserRepository.loginVisibleKey, this.value);
        return Unit.INSTANCE;
    }
}
