/*
 * Resumable frame for SettingViewModel.loadUserInfo: each resume saves the result, sets the sign
 * bit of labelBits and calls loadUserInfo again with itself as the continuation.
 */
package com.melsanix.voca.inapp.home.setting;

public final class SettingLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SettingViewModel viewModel;
    public int labelBits;

    public Object result;

    public SettingLoadContinuation(SettingViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        final Object value = viewModel.loadUserInfo(this);
        // Returns the suspension marker as is; other values are boxed by ResultBox.box.
        return value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? value : app.coroutine.ResultBox.box(value);
    }
}
