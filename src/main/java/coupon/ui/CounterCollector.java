/*
 * Coroutine body that reacts to a new Integer value by possibly setting one of two MutableState
 * flags and bumping a matching counter. create stores the incoming value in count on a fresh copy,
 * and invoke runs that copy at once; invokeSuspend then branches on the Integer held in
 * dialogShown. Each flag keeps its counter from rising again until something else clears it.
 */
package coupon.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CounterCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Not final: create sets it after construction, because the value arrives with each invocation
     * rather than with the captured states.
     */
    public Object count;
    public final MutableState dialogShown;
    public final MutableState hasPlayed;
    public final State isVisible;
    public final MutableState isLoading;
    public final MutableState attemptCount;
    public final MutableState shownFlag;
    public final State isEnabled;
    public final MutableState clickCount;

    public CounterCollector(MutableState dialogShown, MutableState hasPlayed,
            State isVisible,
            MutableState isLoading, MutableState attemptCount, MutableState shownFlag,
            State isEnabled,
            MutableState clickCount, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dialogShown = dialogShown;
        this.hasPlayed = hasPlayed;
        this.isVisible = isVisible;
        this.isLoading = isLoading;
        this.attemptCount = attemptCount;
        this.shownFlag = shownFlag;
        this.isEnabled = isEnabled;
        this.clickCount = clickCount;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        CounterCollector counterCollector = new CounterCollector(this.dialogShown, this.hasPlayed,
                this.isVisible,
                this.isLoading, this.attemptCount, this.shownFlag, this.isEnabled, this.clickCount, continuation);
        counterCollector.count = value;
        return counterCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast demands an Integer, so a value of any other type throws ClassCastException
        // before any state changes.
        CounterCollector counterCollector = (CounterCollector) create((Integer) value,
                (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        counterCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Integer value = (Integer) this.count;
        int selected = ((Integer) this.dialogShown.getValue());
        MutableState loading = this.isLoading;
        // Count once per tab when the value reaches 15 while shown and not loading
        if (selected != 0) {
            // Only selected values 0 and 1 act; any other value leaves every state alone, as does
            // a null value or one below 15.
            if (selected == 1 && value != null && value.intValue() >= 15) {
                MutableState flag = this.shownFlag;
                if (!((Boolean) flag.getValue()).booleanValue()
                        && ((Boolean) this.isEnabled.getValue()).booleanValue()
                        && !((Boolean) loading.getValue()).booleanValue()) {
                    // Setting the flag before the increment means the next emission, even at 15 or
                    // above, fails the first check and leaves clickCount alone.
                    flag.setValue(true);
                    MutableState clicks = this.clickCount;
                    clicks.setValue(((Integer) clicks.getValue()) + 1);
                }
            }
        } else if (value != null && value.intValue() >= 15) {
            MutableState played = this.hasPlayed;
            if (!((Boolean) played.getValue()).booleanValue()
                    && ((Boolean) this.isVisible.getValue()).booleanValue()
                    && !((Boolean) loading.getValue()).booleanValue()) {
                played.setValue(true);
                MutableState attempts = this.attemptCount;
                attempts.setValue(((Integer) attempts.getValue()) + 1);
            }
        }
        return Unit.INSTANCE;
    }
}
