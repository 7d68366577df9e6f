/*
 * Keeps the result and label for a suspended MappingFlow.emit call, and resumes it by calling emit
 * again with itself.
 */
package app.prefs;

import app.image.MappingFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowSourceContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final MappingFlow source;

    public FlowSourceContinuation(MappingFlow mappingFlow, Continuation continuation) {
        super(continuation);
        this.source = mappingFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resume of this same continuation.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
