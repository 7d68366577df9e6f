/*
 * Writes the boolean value under the review-state store's buy-item key when run as a DataStore
 * edit. invoke builds a fresh instance bound to the given preferences through create, then runs
 * invokeSuspend once, which sets the key and returns Unit without suspending.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that writes value under ReviewStateStore.BUY_ITEM_KEY (the shop sets it after a
 * purchase). Arity 2 covers the preferences and continuation arguments.
 */
public final class SettingsFlagEdit extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean value;

    public Object preferences;

    public SettingsFlagEdit(boolean flag, Continuation continuation) {
        super(2, continuation);
        this.value = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SettingsFlagEdit booleanPrefWriter = new SettingsFlagEdit(this.value, continuation);
        // The preferences must be set here before invokeSuspend casts and writes to them, so
        // invoke always goes through create first.
        booleanPrefWriter.preferences = value;
        return booleanPrefWriter;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((SettingsFlagEdit) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any write; invoke passes Unit, so nothing is thrown
        // on that path.
        ResultKt.throwOnFailure(result);
        Preferences.Key key = ReviewStateStore.Companion.getBUY_ITEM_KEY();
        ((MutablePreferences) this.preferences).set(ReviewStateStore.Companion.getBUY_ITEM_KEY(), this.value);
        return Unit.INSTANCE;
    }
}
