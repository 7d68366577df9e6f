package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that passes the captured int, with postToYouReceiveCardCountKey, to the mutable
 * preferences. It replaces rather than adds; the old count is never read.
 */
public final class SetIntSettingI extends sg.i_2 implements Function2 {

    public Object preferences;
    public final int value;

    /**
     * Held unboxed. A new Integer is made only for the write.
     */
    public SetIntSettingI(int i, qg.a_2 continuation) {
        super(2, continuation);
        this.value = i;
    }

    @Override
    public final qg.a_2 create(Object preferences, qg.a_2 continuation) {
        SetIntSettingI setIntSettingI = new SetIntSettingI(this.value, continuation);
        setIntSettingI.preferences = preferences;
        return setIntSettingI;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each run's preferences separate.
        return ((SetIntSettingI) create((MutablePreferences) obj, (qg.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rg.a_2 coroutineSingletons = rg.a_2.COROUTINE_SUSPENDED;
        mg.n_2.b(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = EventPreferences.eventKey;
        ((MutablePreferences) this.preferences).f(EventPreferences.postToYouReceiveCardCountKey, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
