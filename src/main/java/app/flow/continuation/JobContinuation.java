/*
 * Continuation frame for UpdateItemUseCase.updateItem: on resume it stores the value, marks the
 * frame and calls updateItem(0, null) again with itself. A suspension marker is passed up
 * unchanged; any other result is boxed.
 */
package app.flow.continuation;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JobContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UpdateItemUseCase job;

    public JobContinuation(UpdateItemUseCase repoGateway, Continuation continuation) {
        super(continuation);
        job = repoGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set and the low bits are kept.
        label |= Integer.MIN_VALUE;
        Object item = job.updateItem(0, null, this);
        return item == CoroutineSingletons.COROUTINE_SUSPENDED ? item : app.coroutine.ResultBox.box(item);
    }
}
