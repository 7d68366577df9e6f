/*
 * Holds the state of a suspended PreferenceMapper.emit call. When resumed, it records the incoming
 * result and calls emit again with itself and a null value.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CacheCollectContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final PreferenceMapper collector;

    public CacheCollectContinuation(PreferenceMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing with Integer.MIN_VALUE sets only bit 31, so a stored step of 1 becomes 0x80000001
        // and the low bits survive.
        this.state |= Integer.MIN_VALUE;
        return collector.emit(null, this); }
}
