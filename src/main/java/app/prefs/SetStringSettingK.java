/*
 * Puts a String fixed at construction under StudySettingsStore.BACKGROUND_IMAGE_KEY in the
 * MutablePreferences given to invoke, replacing the old entry without reading it. invoke casts its
 * arguments, asks create for a new instance carrying the string and those preferences, and calls
 * invokeSuspend with Unit on that copy.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetStringSettingK extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    public final String value;

    public SetStringSettingK(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        SetStringSettingK setStringSettingK = new SetStringSettingK(this.value, continuation);
        setStringSettingK.preferences = preferences;
        return setStringSettingK;
    }

    /**
     * A first argument of another type fails the cast with ClassCastException, so nothing is
     * written.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetStringSettingK) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the key is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // Forces the key holder's static initialization.
        Preferences.Key key = StudySettingsStore.BACKGROUND_IMAGE_KEY;
        ((MutablePreferences) this.preferences).set(StudySettingsStore.BACKGROUND_IMAGE_KEY, this.value);
        return Unit.INSTANCE;
    }
}
