/*
 * Holds the state of a suspended MappingFlow.emit call. On resume it keeps the incoming result and
 * calls emit again with a null value and this object.
 */
package app.prefs;

import app.image.MappingFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SinkCollectContinuation2 extends ContinuationImpl {
    public int state;
    public Object result;
    public final MappingFlow collector;

    public SinkCollectContinuation2(MappingFlow collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 changes. A stored step of 1 becomes 0x80000001, so the low bits stay
        // readable.
        state |= Integer.MIN_VALUE;
        return collector.emit(null, this); }
}
