/*
 * Holds the state of a suspended ValueFlow.emit call. When resumed, it stores the incoming result
 * and calls emit again with a null value and itself.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpstreamCollectContinuation1 extends ContinuationImpl {
    public int state;
    public Object result;
    public final ValueFlow collector;

    public UpstreamCollectContinuation1(ValueFlow collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing with Integer.MIN_VALUE sets bit 31 only. A step of 1 becomes 0x80000001.
        state |= Integer.MIN_VALUE;
        return collector.emit(null, this); }
}
