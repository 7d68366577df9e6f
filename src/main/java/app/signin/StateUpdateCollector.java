/*
 * Flow collector that writes into one MutableState; a variant number fixed at construction picks
 * how each emitted value is read.
 */
package app.signin;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class StateUpdateCollector implements FlowCollector {
    // 0: copies a non-empty string into the state; otherwise sets it to true when the value is 1
    public final int $variant;
    public final MutableState $state;

    public StateUpdateCollector(MutableState mutableState, int i) {
        this.$variant = i;
        $state = mutableState;
    }

    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.$variant) {
            case 0: {
                String str = (String) obj;
                // Null or empty leaves the state as it was instead of blanking it.
                boolean isNull = str == null || str.length() == 0;
                MutableState mutableState = $state;
                if (!isNull) {
                    mutableState.setValue(String.valueOf(str));
                }
                return Unit.INSTANCE;
            }
            // Every variant other than 0 lands here. Values must be Integers, or the cast throws
            // ClassCastException. Only the value 1 writes, setting true. For example 0, 2 or null
            // leave the state unchanged, and this branch never writes false.
            default: {
                Integer num = (Integer) obj;
                if (num != null && num.intValue() == 1) {
                    $state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
