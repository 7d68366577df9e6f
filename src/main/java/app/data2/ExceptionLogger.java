package app.data2;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionLogger extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    // Every variant registers under the same key.
    public ExceptionLogger(int variant) {
        // variant is never stored, so every instance behaves identically.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
    }

    // Ignores the exception.
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }
}
