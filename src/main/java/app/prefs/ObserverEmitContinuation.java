/*
 * Saves the result and resume point of PreferenceMapper.emit while it is suspended, then calls
 * emit again with itself to continue.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserverEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final PreferenceMapper source;

    public ObserverEmitContinuation(PreferenceMapper preferenceMapper, Continuation continuation) {
        super(continuation);
        this.source = preferenceMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells emit that this is a resume of the same call.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
