package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that passes the captured string, with userAdTierKey, to the mutable preferences.
 * Unlike its siblings, it touches no other key of the holder first.
 */
public final class SetStringSettingS extends sg.i_2 implements Function2 {

    /**
     * Only create sets this. Without create, the write would dereference null.
     */
    public Object preferences;
    public final String value;

    public SetStringSettingS(String str, qg.a_2 continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final qg.a_2 create(Object preferences, qg.a_2 continuation) {
        SetStringSettingS setStringSettingS = new SetStringSettingS(this.value, continuation);
        setStringSettingS.preferences = preferences;
        return setStringSettingS;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per call keeps each run's preferences separate.
        return ((SetStringSettingS) create((MutablePreferences) obj, (qg.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rg.a_2 coroutineSingletons = rg.a_2.COROUTINE_SUSPENDED;
        mg.n_2.b(obj);
        ((MutablePreferences) this.preferences).f(AppPreferences.userAdTierKey, this.value);
        return Unit.INSTANCE;
    }
}
