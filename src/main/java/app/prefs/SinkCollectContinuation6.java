/*
 * Holds the state of a suspended MappingFlow.emit call. On resume it records the incoming result
 * and calls emit again with null and itself.
 */
package app.prefs;

import app.image.MappingFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SinkCollectContinuation6 extends ContinuationImpl {
    public int state;
    public Object result;
    public final MappingFlow collector;

    public SinkCollectContinuation6(MappingFlow flow, Continuation continuation) {
        super(continuation);
        this.collector = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets the top bit alone. A step of 1 turns into 0x80000001.
        state |= Integer.MIN_VALUE;
        return collector.emit(null, this); }
}
