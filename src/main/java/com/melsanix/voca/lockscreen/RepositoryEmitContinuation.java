/*
 * Suspension state for LockscreenFlowCollector.emit. Resuming stores the result, flags the sign
 * bit of label and calls emit again with null and this object, so emit can continue from the label
 * saved here.
 */
package com.melsanix.voca.lockscreen;

import app.lockscreen.prefs.LockscreenFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RepositoryEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LockscreenFlowCollector collector;

    public RepositoryEmitContinuation(LockscreenFlowCollector lockscreenFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = lockscreenFlowCollector;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The lower bits of label, which hold the resume point, stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
