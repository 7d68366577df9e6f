/*
 * Holds the state of a suspended MappingFlow.emit call. When resumed, it stores the incoming
 * result and calls emit again, passing null and itself.
 */
package app.prefs;

import app.image.MappingFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SinkCollectContinuation1 extends ContinuationImpl {
    public int state;
    public Object result;
    public final MappingFlow collector;

    public SinkCollectContinuation1(MappingFlow collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so a step of 2 reads as 0x80000002 after this
        // line.
        state |= Integer.MIN_VALUE;
        return collector.emit(null, this); }
}
