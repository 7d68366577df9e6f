package app.coroutine;

import app.dispatch.CallbackAdapter;

import mg.l_2;

import sg.c_2;

public final class SuspendResultWrapper extends c_2 {
    public int label;
    public Object result;
    public final CallbackAdapter adapter;

    public SuspendResultWrapper(CallbackAdapter callbackAdapter, qg.a_2 continuation) {
        super(continuation);
        this.adapter = callbackAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, and loadRoutes is handed this same frame so it can
        // carry on where it stopped.
        this.label |= Integer.MIN_VALUE;
        Object loadRoutes = this.adapter.loadRoutes(this);
        // Wrap a finished value; pass the suspension marker through unchanged.
        return loadRoutes == rg.a_2.COROUTINE_SUSPENDED ? loadRoutes : new l_2<>(loadRoutes);
    }
}
