/*
 * Continuation for CallbackAdapter.loadRoutes. When resumed it stores the result, flags the label
 * and calls loadRoutes again with itself, so the adapter can pick up the state it saved here.
 */
package app.coroutine;

import app.dispatch.CallbackAdapter;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultWrapper extends ContinuationImpl {
    public int label;
    public Object result;
    public final CallbackAdapter adapter;

    public SuspendResultWrapper(CallbackAdapter callbackAdapter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.adapter = callbackAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By Kotlin coroutine convention, the sign bit marks this call as a resumption rather than
        // a fresh start.
        this.label |= Integer.MIN_VALUE;
        Object loadRoutes = this.adapter.loadRoutes(this);
        // Wrap a finished value; pass the suspension marker through unchanged.
        return loadRoutes == CoroutineSingletons.COROUTINE_SUSPENDED ? loadRoutes : ResultBox.box(loadRoutes);
    }
}
