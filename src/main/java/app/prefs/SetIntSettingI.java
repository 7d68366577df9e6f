/*
 * Writes an int captured at construction, boxed as an Integer, to
 * EventPreferences.postToYouReceiveCardCountKey in the MutablePreferences passed to invoke. The
 * earlier stored count is never read, so the write replaces it outright; invoke gets a bound copy
 * from create and runs invokeSuspend with Unit on it.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetIntSettingI extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    public final int value;

    /**
     * Builds an instance with a null continuation; create later gives each bound copy the
     * continuation of its own call.
     */
    public SetIntSettingI(int value) {
        this(value, null);
    }

    public SetIntSettingI(int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = i;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        SetIntSettingI setIntSettingI = new SetIntSettingI(this.value, continuation);
        setIntSettingI.preferences = preferences;
        return setIntSettingI;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetIntSettingI) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here and nothing is written.
        kotlin.ResultKt.throwOnFailure(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = EventPreferences.eventStateKey;
        ((MutablePreferences) this.preferences).set(EventPreferences.postToYouReceiveCardCountKey, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
