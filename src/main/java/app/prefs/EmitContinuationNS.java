/*
 * Keeps the state of a suspended emit call on an app.image MappingFlow; resuming records the
 * result, sets label's sign bit and re-enters owner.emit with a null value and itself.
 */
package app.prefs;

import app.image.MappingFlow;

public final class EmitContinuationNS extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final MappingFlow owner;

    public EmitContinuationNS(MappingFlow mappingFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = mappingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
