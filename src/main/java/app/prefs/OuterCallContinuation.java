/*
 * Holds the resumption state for MoneyBagStore.publishBags. On resume it saves the awaited value
 * in result, flags state, and re-enters publishBags with null, false and itself. The target and
 * resumed fields are kept here but never read or written in this file.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OuterCallContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MoneyBagStore outer;
    public MoneyBagStore target;
    public boolean resumed;

    public OuterCallContinuation(MoneyBagStore outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // sign bit tells the callee that it is being resumed
        this.state |= -2147483648;
        return this.outer.publishBags(null, false, this);
    }
}
