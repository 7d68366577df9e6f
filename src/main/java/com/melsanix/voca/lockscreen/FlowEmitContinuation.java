/*
 * Holds the suspension state for DateFormatCollector.emit: when resumed, it stores the result and
 * calls emit again with this same object, so emit can continue from the label saved here.
 */
package com.melsanix.voca.lockscreen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlowEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DateFormatCollector collector;

    public FlowEmitContinuation(DateFormatCollector dateFormatCollector, Continuation continuation) {
        super(continuation);
        this.collector = dateFormatCollector;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits of label, which marks the call as a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with the resumed result
        return this.collector.emit(null, this);
    }
}
