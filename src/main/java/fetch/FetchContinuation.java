/*
 * Stores the suspended state of RemoteFetcher.fetch: the fetcher, the cache snapshot, the data
 * locals, the resumed result and the label.
 */
package fetch;

import cache.CacheSnapshot;

import coroutineimpl.ContinuationImpl;
import coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {
    public RemoteFetcher fetcher;
    public CacheSnapshot snapshot;
    public final RemoteFetcher this$0;
    public Object data;
    public Object result;
    public int label;

    public FetchContinuation(RemoteFetcher remoteFetcher, Continuation continuation) {
        super(continuation);
        this$0 = remoteFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering fetch with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this$0.fetch(this);
    }
}
