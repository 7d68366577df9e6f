package com.melsanix.voca.lockscreen

class EnableFlagSetter(
    private val model: LockscreenViewModel,
) {
    /**
     * Only ever sets the exit dialog flag to true; never clears it.
     */
    suspend fun enable() {
        model.isExitDialogShownState.emit(true)
    }
}
