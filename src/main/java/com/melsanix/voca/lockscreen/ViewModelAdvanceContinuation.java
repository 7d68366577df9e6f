/*
 * Resuming saves the result, sets the sign bit of resultLabel and re-enters
 * LockscreenViewModel.handleWrongAnswer with 0 and this object, so the method continues from the
 * fields kept here.
 */
package com.melsanix.voca.lockscreen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds suspension state for handleWrongAnswer. matchCandidateIndex survives across
 * suspensions.
 */
public final class ViewModelAdvanceContinuation extends ContinuationImpl {
    public LockscreenViewModel savedViewModel;
    /**
     * label and resultLabel are separate fields: invokeSuspend flags only resultLabel and leaves
     * label as handleWrongAnswer last set it.
     */
    public int label;
    public int matchCandidateIndex;
    public Object result;
    public int resultLabel;
    public final LockscreenViewModel viewModel;

    public ViewModelAdvanceContinuation(LockscreenViewModel lockscreenViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = lockscreenViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.viewModel.handleWrongAnswer(0, this);
    }
}
