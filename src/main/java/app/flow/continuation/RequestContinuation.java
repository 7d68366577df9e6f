/*
 * Continuation frame for ListSyncUseCase.setActive: on resume it stores the value, marks the frame
 * and calls setActive(false) again with itself. A suspension marker is passed up unchanged; any
 * other result is wrapped by ResultBox.box.
 */
package app.flow.continuation;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ListSyncUseCase requester;

    public RequestContinuation(ListSyncUseCase requester, Continuation continuation) {
        super(continuation);
        this.requester = requester;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set and the low bits are kept.
        this.label |= Integer.MIN_VALUE;
        Object output = requester.setActive(false, this);
        return output == CoroutineSingletons.COROUTINE_SUSPENDED ? output : app.coroutine.ResultBox.box(output);
    }
}
