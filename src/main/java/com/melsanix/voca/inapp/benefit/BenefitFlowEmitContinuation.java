/*
 * Resumable frame for LockscreenFlowCollector.emit: each resume stores the result, sets the sign
 * bit of stateBits and calls emit again with a null value and itself as the continuation.
 */
package com.melsanix.voca.inapp.benefit;

import app.lockscreen.prefs.LockscreenFlowCollector;

public final class BenefitFlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final LockscreenFlowCollector collector;
    public int stateBits;

    public Object result;

    public BenefitFlowEmitContinuation(LockscreenFlowCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        final Object value = collector.emit(null,this);
        // Returned as emit gave it, with no boxing.
        return value;
    }
}
