/*
 * Continuation for ShopApi.fetchCategories; each resume stores the delivered value in result, sets
 * the top bit of label, and calls fetchCategories again with a null argument and this object as
 * continuation.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveStateContinuation extends ContinuationImpl {
    public final ShopApi owner;
    public Object result;
    public int label;

    public SaveStateContinuation(ShopApi owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchCategories(null, this);
    }
}
