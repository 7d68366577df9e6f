/*
 * Holds the value handed back on resumption plus a state word, then calls StateCollector.emit
 * again with itself.
 */
package app.image;

import coroutines.Continuation;
import coroutines.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl{

    public final StateCollector collector;

    public Object result;

    public int state;

    public EmitContinuation(StateCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags state by its sign bit while keeping the lower bits, e.g. 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
