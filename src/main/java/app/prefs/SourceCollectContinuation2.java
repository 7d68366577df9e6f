/*
 * Holds the state of a suspended StatsFlow.emit call. On resume it keeps the incoming result and
 * calls emit again, passing null and this object.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SourceCollectContinuation2 extends ContinuationImpl {
    public int state;
    public Object result;
    public final StatsFlow collector;

    public SourceCollectContinuation2(StatsFlow collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit without touching lower bits. A step of 2 reads as 0x80000002.
        state |= Integer.MIN_VALUE;
        return collector.emit(null, this); }
}
