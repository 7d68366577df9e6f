/*
 * Holds the state of a suspended ValueFlow.emit call. On resume it keeps the incoming result and
 * calls emit again, handing over null and this object.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpstreamCollectContinuation2 extends ContinuationImpl {
    public int state;
    public Object result;
    public final ValueFlow collector;

    public UpstreamCollectContinuation2(ValueFlow flow, Continuation continuation) {
        super(continuation);
        this.collector = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the step bits. For example, 2 becomes 0x80000002.
        state |= Integer.MIN_VALUE;
        return collector.emit(null, this); }
}
