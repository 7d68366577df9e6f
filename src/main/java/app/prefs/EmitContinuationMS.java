/*
 * Saves a suspended emit call on an app.image MappingFlow: on resume it stores the result, sets
 * label's sign bit, then re-enters owner.emit with a null value and itself.
 */
package app.prefs;

import app.image.MappingFlow;

public final class EmitContinuationMS extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final MappingFlow owner;

    public EmitContinuationMS(MappingFlow mappingFlow, kotlin.coroutines.Continuation continuation) {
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
