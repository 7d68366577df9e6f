/*
 * Continuation for RewardPointRequestWorker.doWork. When resumed it stores the result, flags the
 * label and re-enters doWork with itself, which reads back the values it saved here.
 */
package app.worker;

import com.melsanix.worker_impl.point.RewardPointRequestWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RewardPointContinuation extends ContinuationImpl {
    /**
     * Slots kept across a suspension; nothing in this class writes or reads them.
     */
    public RewardPointRequestWorker savedWorker;
    public String savedValue;
    public int label;
    public Object result;
    public final RewardPointRequestWorker worker;

    public RewardPointContinuation(RewardPointRequestWorker rewardPointRequestWorker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = rewardPointRequestWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By Kotlin convention the sign bit marks a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
