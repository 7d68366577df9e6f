package com.melsanix.voca.lockscreen

// Emits the given Boolean into the view model's visibility flow.
internal object UpdateFlagJob : suspend (LockscreenViewModel, Boolean) -> Unit {
    /**
     * Both true and false are forwarded, with no filtering here.
     */
    override suspend fun invoke(model: LockscreenViewModel, value: Boolean) {
        model.isVisibleState.emit(value)
    }
}
