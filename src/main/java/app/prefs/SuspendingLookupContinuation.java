/*
 * Keeps the suspended state of a DataStoreUpdater.updateIfChanged call, plus cache, key, index and
 * count fields; resuming stores the result, sets label's sign bit and re-enters updateIfChanged
 * with zeros, null and itself.
 */
package app.prefs;

public final class SuspendingLookupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public DataStoreUpdater cache;
    public String key;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final DataStoreUpdater owner;

    public SuspendingLookupContinuation(DataStoreUpdater dataStoreUpdater, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = dataStoreUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateIfChanged(0, 0, null, this);
    }
}
