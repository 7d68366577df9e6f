/*
 * Resumable frame for BenefitViewModel.emitDeeplinkAfterDelay: each resume keeps the result, sets
 * the sign bit of labelBits and re-enters that method with 0L, null and itself.
 */
package com.melsanix.voca.inapp.benefit;

public final class BenefitModelLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final BenefitViewModel viewModel;
    public BenefitViewModel capturedModel;
    public LinkEvent capturedSource;
    public int labelBits;

    public Object result;

    public BenefitModelLoadContinuation(BenefitViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        final Object value = viewModel.emitDeeplinkAfterDelay(0L, null, this);
        // Unlike the reward frames, the value is returned without boxing.
        return value;
    }
}
