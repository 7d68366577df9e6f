/*
 * Passes the fixed enabled flag to updateMoneyAddAnimationStateUseCase.updateFlag when run is
 * called.
 */
package com.melsanix.voca.lockscreen

class UpdateEnabledCoroutine(private val viewModel: LockscreenViewModel, private val enabled: Boolean) {
    suspend fun run() {
        viewModel.updateMoneyAddAnimationStateUseCase.updateFlag(enabled)
    }
}
