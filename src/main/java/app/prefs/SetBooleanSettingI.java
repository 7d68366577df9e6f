package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that passes the captured flag, with doublePointAccumulateReviewQuizKey, to the
 * mutable preferences. Nothing is read first, so the earlier flag plays no part.
 */
public final class SetBooleanSettingI extends sg.i_2 implements Function2 {

    /**
     * Only create sets this. Without create, the write would dereference null.
     */
    public Object preferences;
    public final boolean enabled;

    public SetBooleanSettingI(boolean enabled, qg.a_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final qg.a_2 create(Object preferences, qg.a_2 continuation) {
        SetBooleanSettingI setBooleanSettingI = new SetBooleanSettingI(this.enabled, continuation);
        setBooleanSettingI.preferences = preferences;
        return setBooleanSettingI;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per call, so runs never share the preferences field.
        return ((SetBooleanSettingI) create((MutablePreferences) obj, (qg.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rg.a_2 coroutineSingletons = rg.a_2.COROUTINE_SUSPENDED;
        mg.n_2.b(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = CashPreferences.welcomeCashKey;
        ((MutablePreferences) this.preferences).f(CashPreferences.doublePointAccumulateReviewQuizKey, this.enabled);
        return Unit.INSTANCE;
    }
}
