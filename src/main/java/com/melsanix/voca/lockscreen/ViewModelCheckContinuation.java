/*
 * Resuming keeps the lower bits of resultLabel, adds the sign bit and calls handleCorrectAnswer on
 * the view model fixed at construction, passing this object so the method finds its saved fields.
 */
package com.melsanix.voca.lockscreen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds suspension state for handleCorrectAnswer. Resuming stores the result and re-enters it
 * with 0.
 */
public final class ViewModelCheckContinuation extends ContinuationImpl {
    public LockscreenViewModel savedViewModel;
    /**
     * Only resultLabel is touched on resume, and label is left for handleCorrectAnswer to manage.
     */
    public int label;
    public Object result;
    public int resultLabel;
    public final LockscreenViewModel viewModel;

    public ViewModelCheckContinuation(LockscreenViewModel lockscreenViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = lockscreenViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.viewModel.handleCorrectAnswer(0, this);
    }
}
