/*
 * Emits false into the given view model's isLockedState from a suspending call.
 */
package app.lanrerix.ui

import com.melsanix.voca.lockscreen.LockscreenViewModel

/**
 * ロック状態に false を流す
 */
suspend fun getUserCategoryContinuation(
    lockscreenViewModel: LockscreenViewModel,
) {
    lockscreenViewModel.isLockedState.emit(false)
}
