package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that passes the captured string, with emailKey, to the mutable preferences it
 * receives. No earlier value is consulted.
 */
public final class SetStringSettingC extends sg.i_2 implements Function2 {

    /**
     * Only create assigns this. A constructor-built instance would reach the write with null here.
     */
    public Object preferences;
    public final String value;

    public SetStringSettingC(String str, qg.a_2 continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final qg.a_2 create(Object preferences, qg.a_2 continuation) {
        SetStringSettingC setStringSettingC = new SetStringSettingC(this.value, continuation);
        setStringSettingC.preferences = preferences;
        return setStringSettingC;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made per call, so concurrent runs keep separate preferences.
        return ((SetStringSettingC) create((MutablePreferences) obj, (qg.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rg.a_2 coroutineSingletons = rg.a_2.COROUTINE_SUSPENDED;
        mg.n_2.b(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = UserRepository.userKey;
        ((MutablePreferences) this.preferences).f(UserRepository.emailKey, this.value);
        return Unit.INSTANCE;
    }
}
