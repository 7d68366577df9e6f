package com.melsanix.voca.lockscreen

import app.prefs.UserRepository

internal class SetFlagCoroutine(
    private val store: UserRepository,
) {
    /**
     * Sets the flag to true; this class never clears it.
     */
    suspend fun run() {
        store.setLockscreenRightVisible(true)
    }
}
