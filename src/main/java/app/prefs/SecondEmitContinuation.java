package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the resumption state for MissionPrefsFlow.emit. invokeSuspend stores the awaited result,
 * flags state, and calls emit once more with a null value and this object as the continuation.
 */
public final class SecondEmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MissionPrefsFlow outer;

    public SecondEmitContinuation(MissionPrefsFlow outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the callee that it is being resumed
        this.state |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
