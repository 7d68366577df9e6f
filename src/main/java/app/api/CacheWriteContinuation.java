/*
 * Continuation used by CouponApi.fetchCouponList: when resumed it stores the delivered value in
 * result, sets the sign bit of label, and calls fetchCouponList again with zeros, a null and
 * itself as continuation.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheWriteContinuation extends ContinuationImpl {
    public final CouponApi owner;
    public Object result;
    public int label;

    public CacheWriteContinuation(CouponApi owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchCouponList(0, 0, null, this);
    }
}
