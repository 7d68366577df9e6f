/*
 * Continuation for ShopApi.fetchGoods: on resume the incoming value goes to result, the sign bit
 * of label is set, and fetchGoods is called again with null, 0, null, 0 and itself.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryFetchContinuation extends ContinuationImpl {
    public final ShopApi owner;
    public Object result;
    public int label;

    public RetryFetchContinuation(ShopApi owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchGoods(null, 0, null, 0, this);
    }
}
