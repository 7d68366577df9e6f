/*
 * Continuation that keeps the state of a suspended DateFormatCollector.emit call. When resumed, it
 * stores the result, marks its label and calls emit again.
 */
package com.melsanix.voca.lockscreen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FormattedFlowEmitContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final DateFormatCollector collector;

    public FormattedFlowEmitContinuation(DateFormatCollector dateFormatCollector, Continuation continuation) {
        super(continuation);
        this.collector = dateFormatCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells emit that this is a resume with a saved
        // continuation, not a fresh call. That is also why the value passed is null.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
