/*
 * Holds the state of a suspended StatsFlow.emit call. When resumed, it records the incoming result
 * and calls emit again with null and itself.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SourceCollectContinuation3 extends ContinuationImpl {
    public int state;
    public Object result;
    public final StatsFlow collector;

    public SourceCollectContinuation3(StatsFlow flow, Continuation continuation) {
        super(continuation);
        this.collector = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set, so a step of 1 becomes 0x80000001.
        state |= Integer.MIN_VALUE;
        return collector.emit(null, this); }
}
