/*
 * Holds the state of a suspended StatsFlow.emit call. When resumed, it stores the incoming result
 * and calls emit again with null and itself.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SourceCollectContinuation1 extends ContinuationImpl {
    public int state;
    public Object result;
    public final StatsFlow collector;

    public SourceCollectContinuation1(StatsFlow collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only bit 31, so a stored step of 1 becomes 0x80000001 and the low bits remain.
        state |= Integer.MIN_VALUE;
        return collector.emit(null, this); }
}
