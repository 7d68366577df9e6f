/*
 * Records a suspended ValueFlow.emit call; when resumed it keeps the result, sets label's sign bit
 * and calls owner.emit again with a null value and itself.
 */
package app.prefs;

public final class EmitContinuationO7 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final ValueFlow owner;

    public EmitContinuationO7(ValueFlow valueFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = valueFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
