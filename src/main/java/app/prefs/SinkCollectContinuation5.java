/*
 * Holds the state of a suspended MappingFlow.emit call. When resumed, it keeps the incoming result
 * and calls emit again with a null value and this object.
 */
package app.prefs;

import app.image.MappingFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SinkCollectContinuation5 extends ContinuationImpl {
    public int state;
    public Object result;
    public final MappingFlow collector;

    public SinkCollectContinuation5(MappingFlow collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so a stored step of 2 becomes 0x80000002 and the lower bits
        // are kept.
        state |= Integer.MIN_VALUE;
        return collector.emit(null, this); }
}
