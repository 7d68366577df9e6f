package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the resumption state for PreferenceMapper.emit. invokeSuspend keeps the incoming result,
 * flags state, and calls emit again with a null value and this object as the continuation.
 */
public final class PreferenceEmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final PreferenceMapper outer;

    public PreferenceEmitContinuation(PreferenceMapper outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // sign bit tells the callee that it is being resumed
        this.state |= -2147483648;
        return this.outer.emit(null, this);
    }
}
