/*
 * Holds a paused StatsFlow.emit call: resuming stores the result, sets label's sign bit, then
 * calls owner.emit again with a null value and itself.
 */
package app.prefs;

public final class EmitContinuationM4 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final StatsFlow owner;

    public EmitContinuationM4(StatsFlow statsFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = statsFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
