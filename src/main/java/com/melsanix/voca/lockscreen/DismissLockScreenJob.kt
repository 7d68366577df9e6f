package com.melsanix.voca.lockscreen

import app.flow.collect.TtsManager

// Marks the lock screen as unlocked, then calls TtsManager.init(); failures are swallowed.
internal object DismissLockScreenJob : suspend (LockScreenActivity) -> Unit {
    override suspend fun invoke(activity: LockScreenActivity) {
        // TTS init runs only after the unlock emit succeeds, and failures from either step are
        // dropped.
        runCatching { activity.lockscreenViewModel.isLockedState.emit(false) }
            .onSuccess { runCatching { TtsManager.init() } }
    }
}
