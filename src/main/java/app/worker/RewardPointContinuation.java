package app.worker;

import com.melsanix.worker_impl.point.RewardPointRequestWorker;

import sg.c_2;

public final class RewardPointContinuation extends c_2 {
    public RewardPointRequestWorker savedWorker;
    public String savedValue;
    public int label;
    public Object result;
    public final RewardPointRequestWorker worker;

    public RewardPointContinuation(RewardPointRequestWorker rewardPointRequestWorker, qg.a_2 continuation) {
        super(continuation);
        this.worker = rewardPointRequestWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumed call; this frame, with its saved fields, goes back to
        // doWork so it can continue.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
