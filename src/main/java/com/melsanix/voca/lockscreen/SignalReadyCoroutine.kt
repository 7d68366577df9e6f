package com.melsanix.voca.lockscreen

suspend fun SignalReadyCoroutine(lockscreenViewModel: LockscreenViewModel) {
    // Sets isSubmittingState to true. Nothing here ever passes false.
    lockscreenViewModel.isSubmittingState.value = true
}
