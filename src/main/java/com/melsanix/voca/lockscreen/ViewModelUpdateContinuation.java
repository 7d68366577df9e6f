/*
 * Suspension state for LockscreenViewModel.updateChanceCount. invokeSuspend stores the resumed
 * value, sets the sign bit of resultLabel and calls the method again with this object so it can
 * continue where it stopped.
 */
package com.melsanix.voca.lockscreen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds suspension state for updateChanceCount. Resuming re-enters it with 0 and false.
 */
public final class ViewModelUpdateContinuation extends ContinuationImpl {
    public LockscreenViewModel savedViewModel;
    /**
     * invokeSuspend never changes label; only resultLabel carries the resume flag.
     */
    public int label;
    public Object result;
    public int resultLabel;
    public final LockscreenViewModel viewModel;

    public ViewModelUpdateContinuation(LockscreenViewModel lockscreenViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = lockscreenViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.viewModel.updateChanceCount(0, false, this);
    }
}
