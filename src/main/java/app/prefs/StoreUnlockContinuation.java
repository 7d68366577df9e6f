/*
 * Keeps the force flag, the store and the label for a suspended
 * MoneyBagStore.updateLoadingIfChanged, and re-enters that method with itself on resume.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreUnlockContinuation extends ContinuationImpl {

    public boolean force;
    public MoneyBagStore store;
    public final MoneyBagStore owner;

    public Object result;
    public int label;

    public StoreUnlockContinuation(MoneyBagStore moneyBagStore, Continuation continuation) {
        super(continuation);
        this.owner = moneyBagStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the high bit flags this call to updateLoadingIfChanged as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateLoadingIfChanged(false, this);
    }
}
