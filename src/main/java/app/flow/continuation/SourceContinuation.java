/*
 * Continuation frame for GetItemUseCase.getItem: on resume it stores the value, marks the frame
 * and calls getItem(0) again with itself. A suspension marker is passed up unchanged; any other
 * result is boxed.
 */
package app.flow.continuation;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetItemUseCase source;

    public SourceContinuation(GetItemUseCase repoGateway, Continuation continuation) {
        super(continuation);
        source = repoGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set and the low bits are kept.
        label |= Integer.MIN_VALUE;
        Object item = source.getItem(0, this);
        return item == CoroutineSingletons.COROUTINE_SUSPENDED ? item : app.coroutine.ResultBox.box(item);
    }
}
