/*
 * Continuation for CoupangBonusPointRequestWorker.doWork. When resumed it stores the result, flags
 * the label and re-enters doWork with itself, so that call resumes from the state held here.
 */
package app.worker;

import com.melsanix.worker_impl.point.CoupangBonusPointRequestWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoupangBonusContinuation extends ContinuationImpl {
    public final CoupangBonusPointRequestWorker worker;
    public int label;
    public Object result;

    public CoupangBonusContinuation(CoupangBonusPointRequestWorker coupangBonusPointRequestWorker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = coupangBonusPointRequestWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By Kotlin convention the sign bit marks a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        // The result or the suspension marker returns unchanged to the resumer.
        return this.worker.doWork(this);
    }
}
