/*
 * Emits true into the view model's exit-dialog state, either directly or as a suspend lambda.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.CoroutineScope

class EnableFlagSetter(
    private val model: LockscreenViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = enable()
    suspend fun enable() {
        model.isExitDialogShownState.emit(true)
    }
}
