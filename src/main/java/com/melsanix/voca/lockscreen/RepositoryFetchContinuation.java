/*
 * Suspension state for CouponFlowCollector.requestBatteryExemption. Resuming records the result,
 * sets the sign bit of label and re-enters that method with 0 and this object.
 */
package com.melsanix.voca.lockscreen;

import coupon.ui.CouponFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RepositoryFetchContinuation extends ContinuationImpl {
    public int label;
    /**
     * The CouponFlowCollector whose requestBatteryExemption is re-entered on resume.
     */
    public final CouponFlowCollector repository;
    public Object result;

    public RepositoryFetchContinuation(CouponFlowCollector couponFlowCollector, Continuation continuation) {
        super(continuation);
        this.repository = couponFlowCollector;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.requestBatteryExemption(0, this);
    }
}
