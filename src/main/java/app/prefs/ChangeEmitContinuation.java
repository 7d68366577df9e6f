/*
 * Holds the saved state of DefaultingFlowCollector.emit across a suspension and re-enters emit
 * when resumed.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChangeEmitContinuation extends ContinuationImpl {

    public Object result;
    public DefaultingFlowCollector stage;
    public int label;
    public FlowCollector collector;
    public final DefaultingFlowCollector owner;

    public ChangeEmitContinuation(DefaultingFlowCollector defaultingFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = defaultingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Under the Kotlin coroutine state-machine convention, the sign bit of label marks the
        // call as a resume, which lets emit reuse this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
