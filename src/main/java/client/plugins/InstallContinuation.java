/*
 * Resumption object that calls ItemTapLambda.handle again with the stored owner, two null
 * arguments and itself.
 */
package client.plugins;

import coroutines.Continuation;
import coroutines.internal.ContinuationImpl;

public final class InstallContinuation extends ContinuationImpl{

    public final ItemTapLambda sharedPost;

    public Object result;

    public int state;

    public InstallContinuation(ItemTapLambda owner, Continuation completion) {
        super(completion);
        this.sharedPost = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set while the low bits survive, e.g. state 0 becomes Integer.MIN_VALUE.
        this.state |= Integer.MIN_VALUE;
        return ItemTapLambda.handle(this.sharedPost, null, null, this);
    }
}
