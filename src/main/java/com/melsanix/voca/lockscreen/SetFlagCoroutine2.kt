/*
 * Suspends until the message store marks the lockscreen right side visible.
 */
package com.melsanix.voca.lockscreen

import app.prefs.HomeMessageVisibilityStore

internal class SetFlagCoroutine(
    private val store: HomeMessageVisibilityStore,
) {
    suspend fun run() {
        store.setLockscreenRightVisible()
    }
}
