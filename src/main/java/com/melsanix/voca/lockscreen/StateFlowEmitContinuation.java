/*
 * Continuation that keeps the state of a suspended PreferenceMapper.emit call. When resumed, it
 * saves the incoming result, flags its label and re-enters emit with itself.
 */
package com.melsanix.voca.lockscreen;

import kotlin.coroutines.Continuation;
import app.prefs.PreferenceMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateFlowEmitContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final PreferenceMapper collector;

    public StateFlowEmitContinuation(PreferenceMapper preferenceMapper, Continuation continuation) {
        super(continuation);
        this.collector = preferenceMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this call as a resume, so emit picks up from its saved step
        // rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
