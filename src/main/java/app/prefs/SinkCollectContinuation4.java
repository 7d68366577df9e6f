/*
 * Holds the state of a suspended MappingFlow.emit call. When resumed, it stores the incoming
 * result and calls emit again, handing over null and itself.
 */
package app.prefs;

import app.image.MappingFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SinkCollectContinuation4 extends ContinuationImpl {
    public int state;
    public Object result;
    public final MappingFlow collector;

    public SinkCollectContinuation4(MappingFlow flow, Continuation continuation) {
        super(continuation);
        this.collector = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 while leaving the rest intact. A step of 1 becomes 0x80000001.
        state |= Integer.MIN_VALUE;
        return collector.emit(null, this); }
}
