package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that passes the captured int, with friendCntKey, to the mutable preferences. The
 * count is written as given, not added to the old one.
 */
public final class SetIntSettingQ extends sg.i_2 implements Function2 {

    public Object preferences;
    public final int value;

    /**
     * Kept as a primitive. Boxing happens once, at write time.
     */
    public SetIntSettingQ(int i, qg.a_2 continuation) {
        super(2, continuation);
        this.value = i;
    }

    @Override
    public final qg.a_2 create(Object preferences, qg.a_2 continuation) {
        SetIntSettingQ setIntSettingQ = new SetIntSettingQ(this.value, continuation);
        setIntSettingQ.preferences = preferences;
        return setIntSettingQ;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new instance, so concurrent runs keep separate preferences.
        return ((SetIntSettingQ) create((MutablePreferences) obj, (qg.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rg.a_2 coroutineSingletons = rg.a_2.COROUTINE_SUSPENDED;
        mg.n_2.b(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = UserRepository.userKey;
        ((MutablePreferences) this.preferences).f(UserRepository.friendCntKey, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
