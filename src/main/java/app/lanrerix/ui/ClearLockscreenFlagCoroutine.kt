/*
 * Suspends while emitting false into the lockscreen view model's isLockedState.
 */
package app.lanrerix.ui

import com.melsanix.voca.lockscreen.LockscreenViewModel

internal suspend fun ClearLockscreenFlagCoroutine(lockscreenViewModel: LockscreenViewModel) {
    val lockedState = lockscreenViewModel.isLockedState
    lockedState.emit(false)
}
