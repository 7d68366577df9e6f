/*
 * Holds the state of a suspended MappingFlow.emit call. When resumed, it records the incoming
 * result and calls emit again with null and itself.
 */
package app.prefs;

import app.image.MappingFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SinkCollectContinuation3 extends ContinuationImpl {
    public int state;
    public Object result;
    public final MappingFlow collector;

    public SinkCollectContinuation3(MappingFlow collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing with Integer.MIN_VALUE turns on only the top bit, so 3 becomes 0x80000003 and
        // nothing below is lost.
        state |= Integer.MIN_VALUE;
        return collector.emit(null, this); }
}
