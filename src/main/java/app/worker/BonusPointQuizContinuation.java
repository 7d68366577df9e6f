/*
 * Continuation for BonusPointRequestWithQuizWorker.doWork. When resumed it stores the result,
 * flags the label and re-enters doWork with itself, so that call resumes from the state held here.
 */
package app.worker;

import com.melsanix.worker_impl.point.BonusPointRequestWithQuizWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BonusPointQuizContinuation extends ContinuationImpl {
    public final BonusPointRequestWithQuizWorker worker;
    public int label;
    public Object result;

    public BonusPointQuizContinuation(BonusPointRequestWithQuizWorker bonusPointRequestWithQuizWorker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = bonusPointRequestWithQuizWorker;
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
