/*
 * Resumption state for a suspending call into ViewTextScanner.activateConfig: on resume it records
 * the value and calls activateConfig again with itself.
 */
package app.data2;

import app.rules.ViewTextScanner;
import kotlin.Result;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ViewTextScanner repository;

    public FetchContinuation(ViewTextScanner repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label and keeps its low bits before re-entering activateConfig.
        this.label = this.label | Integer.MIN_VALUE;
        value = this.repository.activateConfig(this);
        // Returning the marker unchanged lets the caller suspend as well.
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return app.coroutine.ResultBox.box(value);
    }
}
