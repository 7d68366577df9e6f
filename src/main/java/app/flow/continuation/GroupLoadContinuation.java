/*
 * Continuation frame for RepoGateway.fetchByIndex: on resume it stores the value, marks the frame
 * and calls fetchByIndex(0) again with itself. A suspension marker is passed up unchanged; any
 * other result is wrapped by ResultBox.box.
 */
package app.flow.continuation;

import app.data.RepoGateway;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RepoGateway group;

    public GroupLoadContinuation(RepoGateway repoGateway, Continuation continuation) {
        super(continuation);
        group = repoGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set and the low state bits are kept.
        label |= Integer.MIN_VALUE;
        Object nextGroup = group.fetchByIndex(0, this);
        return nextGroup == CoroutineSingletons.COROUTINE_SUSPENDED ? nextGroup : app.coroutine.ResultBox.box(nextGroup);
    }
}
