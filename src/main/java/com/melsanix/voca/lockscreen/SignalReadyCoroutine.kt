package com.melsanix.voca.lockscreen

suspend fun SignalReadyCoroutine(lockscreenViewModel: LockscreenViewModel) {
    // Passes true to isSubmittingState. Nothing here ever passes false.
    lockscreenViewModel.isSubmittingState.i(true)
}
