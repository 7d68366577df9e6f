/*
 * Holds a paused ObserverFlow.emit call: resuming stores the result, sets label's sign bit, then
 * calls owner.emit again with a null value and itself.
 */
package app.prefs;

public final class EmitContinuationM8 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final ObserverFlow owner;

    public EmitContinuationM8(ObserverFlow observerFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = observerFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
