/*
 * Saves a paused emit call on an app.image MappingFlow: on resume it keeps the delivered result,
 * sets label's sign bit, then re-enters owner.emit with a null value and itself.
 */
package app.prefs;

import app.image.MappingFlow;

public final class EmitContinuationP1 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final MappingFlow owner;

    public EmitContinuationP1(MappingFlow mappingFlow, kotlin.coroutines.Continuation continuation) {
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
