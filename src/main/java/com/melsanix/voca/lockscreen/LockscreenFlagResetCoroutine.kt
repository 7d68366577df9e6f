package com.melsanix.voca.lockscreen

/**
 * 잠금 플래그 초기화 코루틴
 */
suspend fun LockscreenViewModel.resetLockedFlag() {
    // This only emits false; nothing here sets the flag to true.
    isLockedState.emit(false)
}
