package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that passes the captured string, with BACKGROUND_IMAGE_KEY, to the mutable
 * preferences. No earlier value is read, so the old setting never shapes the write.
 */
public final class SetStringSettingK extends sg.i_2 implements Function2 {

    /**
     * Only create assigns this. A constructor-built instance would hit null at the write.
     */
    public Object preferences;
    public final String value;

    public SetStringSettingK(String str, qg.a_2 continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final qg.a_2 create(Object preferences, qg.a_2 continuation) {
        SetStringSettingK setStringSettingK = new SetStringSettingK(this.value, continuation);
        setStringSettingK.preferences = preferences;
        return setStringSettingK;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance, so concurrent runs keep separate preferences.
        return ((SetStringSettingK) create((MutablePreferences) obj, (qg.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rg.a_2 coroutineSingletons = rg.a_2.COROUTINE_SUSPENDED;
        mg.n_2.b(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = StudySettingsStore.STUDY_SETTING_KEY;
        ((MutablePreferences) this.preferences).f(StudySettingsStore.BACKGROUND_IMAGE_KEY, this.value);
        return Unit.INSTANCE;
    }
}
