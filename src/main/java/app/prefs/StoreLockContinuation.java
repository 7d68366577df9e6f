/*
 * Saves the locals of a suspended MoneyBagStore.refreshBags, including a Mutex and store
 * references, and resumes by calling refreshBags again with itself.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class StoreLockContinuation extends ContinuationImpl {

    public boolean force;
    public MoneyBagStore lockStore;
    public Mutex mutex;
    public MoneyBagStore store;
    public Object value;
    public final MoneyBagStore owner;

    public Object result;
    public int label;

    public StoreLockContinuation(MoneyBagStore moneyBagStore, Continuation continuation) {
        super(continuation);
        this.owner = moneyBagStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as a resume of this continuation rather than a new refresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshBags(null, false, this);
    }
}
