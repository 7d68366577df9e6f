/*
 * Resumption state for LockscreenFlowCollector.emit: on resume it stores the result, sets the sign
 * bit of stateLabel and calls emit again with a null value and itself, returning whatever emit
 * returns, suspension marker included.
 */
package app.lanrerix.ui;

import app.lockscreen.prefs.LockscreenFlowCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateLabel;
    public final LockscreenFlowCollector collector;

    public EmitContinuation(LockscreenFlowCollector collectorVar, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collectorVar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateLabel = this.stateLabel | Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
