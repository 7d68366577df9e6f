/*
 * Resumption object for CoupangDeepLinkApi.createDeepLink: each resume saves the incoming value to
 * result, sets the top bit of label, and calls createDeepLink with three nulls, passing itself as
 * the continuation.
 */
package app.api;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JsonParseContinuation extends ContinuationImpl {
    public final CoupangDeepLinkApi owner;
    public Object result;
    public int label;

    public JsonParseContinuation(CoupangDeepLinkApi owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.createDeepLink(null, null, null, this);
    }
}
