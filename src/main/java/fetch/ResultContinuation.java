/*
 * Holds the resumed result and label for a suspended RemoteFetcher.execute call and re-enters that
 * method when resumed.
 */
package fetch;

import coroutineimpl.ContinuationImpl;
import coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public final RemoteFetcher this$0;
    public Object result;
    public int label;

    public ResultContinuation(RemoteFetcher remoteFetcher, Continuation continuation) {
        super(continuation);
        this$0 = remoteFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // execute is re-entered with a null first argument and this continuation.
        return this$0.execute(null, this);
    }
}
