/*
 * Forwards to lockscreenRepository.confirmCheckIn on the given view model.
 */
package com.melsanix.voca.lockscreen

suspend fun ViewModelFlowCollector(lockscreenViewModel: LockscreenViewModel) {
    lockscreenViewModel.lockscreenRepository.confirmCheckIn()
}
