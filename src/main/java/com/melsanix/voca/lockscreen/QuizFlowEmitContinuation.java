/*
 * Continuation that keeps the state of a suspended PreferenceMapper.emit call. When resumed, it
 * stores the result, marks its label and calls emit again with itself.
 */
package com.melsanix.voca.lockscreen;

import kotlin.coroutines.Continuation;
import app.prefs.PreferenceMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QuizFlowEmitContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final PreferenceMapper collector;

    public QuizFlowEmitContinuation(PreferenceMapper preferenceMapper, Continuation continuation) {
        super(continuation);
        this.collector = preferenceMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit tells emit this is a resume, so it carries on from the saved
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
