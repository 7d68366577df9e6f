/*
 * Continuation used by ItemTapLambda.handleEach; after storing the result it resumes handleEach
 * with a null argument and itself.
 */
package client.plugins;

import client.response.HttpResponse;

import coroutines.Continuation;
import coroutines.internal.ContinuationImpl;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl{

    public final ItemTapLambda sharedPost;

    public Object result;

    public int state;

    /**
     * The current response and the iterator are fields, so whatever handleEach puts in them
     * outlives a suspension; this class never sets them.
     */
    public HttpResponse current;

    public Iterator iterator;

    public IteratorContinuation(ItemTapLambda owner, Continuation completion) {
        super(completion);
        this.sharedPost = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return ItemTapLambda.handleEach(this.sharedPost, null, this);
    }
}
