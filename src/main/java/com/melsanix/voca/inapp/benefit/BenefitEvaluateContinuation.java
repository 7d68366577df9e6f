/*
 * Resumable frame for BenefitViewModel.claimAliExpressReward: each resume stores the incoming
 * result, sets the sign bit of stateBits and calls that method again with placeholder arguments
 * and itself as the continuation.
 */
package com.melsanix.voca.inapp.benefit;

public final class BenefitEvaluateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final BenefitViewModel viewModel;
    public Object firstResult;
    public Object secondResult;
    public long startTime;
    public int stateBits;
    public int labelBits;

    public Object result;

    public BenefitEvaluateContinuation(BenefitViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        final Object value = viewModel.claimAliExpressReward(0, 0L, null, this);
        // The suspension marker is returned unchanged, so the caller suspends too; any other value
        // goes through ResultBox.box first.
        return value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? value : app.coroutine.ResultBox.box(value);
    }
}
