/*
 * Holds the state of a suspended ValueFlow.emit call. On resume it stores the incoming result and
 * calls emit again with a null value and itself.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpstreamCollectContinuation4 extends ContinuationImpl {
    public int state;
    public Object result;
    public final ValueFlow collector;

    public UpstreamCollectContinuation4(ValueFlow collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the top bit while the low bits stay intact. A step of 3 becomes 0x80000003.
        state |= Integer.MIN_VALUE;
        return collector.emit(null, this); }
}
