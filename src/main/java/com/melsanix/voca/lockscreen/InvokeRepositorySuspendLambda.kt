/*
 * Suspends until the store marks the lockscreen's right-side element visible.
 */
package com.melsanix.voca.lockscreen

import app.prefs.HomeMessageVisibilityStore

suspend fun invokeRepository(repository: HomeMessageVisibilityStore) {
    repository.setLockscreenRightVisible()
}
