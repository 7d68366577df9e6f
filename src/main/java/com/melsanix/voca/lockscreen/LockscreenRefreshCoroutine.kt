package com.melsanix.voca.lockscreen

suspend fun LockscreenViewModel.refreshLockscreen(isForced: Boolean) {
    // Skip while a request is already in progress
    if (isConfirmedState.value) {
        return
    }

    // Set before the call so overlapping refreshes return early; cleared either way.
    isConfirmedState.value = true
    callRemoteMoneyBagsUseCase.setActive(isForced)
        .onSuccess { isConfirmedState.value = false }
        .onFailure { isConfirmedState.value = false }
}
