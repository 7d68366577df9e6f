/*
 * Continuation for SubmitAnswerContinuation.intercept; on resume it records the result, flags
 * state and calls intercept again with a null builder.
 */
package client.plugins;

import coroutines.Continuation;
import coroutines.internal.ContinuationImpl;

public final class InterceptContinuation extends ContinuationImpl{

    public final SubmitAnswerContinuation className;

    public Object result;

    public int state;

    /**
     * A second SubmitAnswerContinuation slot, separate from the owner in className and never set
     * by this class.
     */
    public SubmitAnswerContinuation pending;

    public InterceptContinuation(SubmitAnswerContinuation owner, Continuation completion) {
        super(completion);
        this.className = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.className.intercept(null, this);
    }
}
