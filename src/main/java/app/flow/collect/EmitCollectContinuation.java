/*
 * Continuation frame for LockscreenFlowCollector.emit: on resume it stores the value in result and
 * calls emit again with itself as the continuation.
 */
package app.flow.collect;

import app.lockscreen.prefs.LockscreenFlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LockscreenFlowCollector outer;

    public EmitCollectContinuation(LockscreenFlowCollector press, Continuation continuation) {
        super(continuation);
        this.outer = press;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set and the low bits are kept, e.g. label 1 becomes
        // Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
