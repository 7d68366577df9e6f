/*
 * Keeps the result and label of a suspended StatsFlow.emit, and resumes it by calling emit with
 * itself.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZoneEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final StatsFlow source;

    public ZoneEmitContinuation(StatsFlow statsFlow, Continuation continuation) {
        super(continuation);
        this.source = statsFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resume of the same emit.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
