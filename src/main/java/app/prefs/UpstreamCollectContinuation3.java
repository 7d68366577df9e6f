/*
 * Holds the state of a suspended ValueFlow.emit call. When resumed, it records the incoming result
 * and calls emit again with null and itself.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpstreamCollectContinuation3 extends ContinuationImpl {
    public int state;
    public Object result;
    public final ValueFlow collector;

    public UpstreamCollectContinuation3(ValueFlow collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 is turned on, so a step of 1 reads as 0x80000001 afterward.
        state |= Integer.MIN_VALUE;
        return collector.emit(null, this); }
}
