package app.data2;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionLogger extends kotlin.coroutines.a_2 implements jh.g0_2 {
    // Every variant registers under the same key.
    public ExceptionLogger(int variant) {
        // variant is never stored, so every instance behaves identically.
        super(jh.f0_2.b);
    }

    // Ignores the exception.
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }
}
