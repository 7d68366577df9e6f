/*
 * Suspends until false is emitted on the view model's isLockedState.
 */
package app.lanrerix.ui

import com.melsanix.voca.lockscreen.LockscreenViewModel

suspend fun LockscreenToggleEffect(
    viewModel: LockscreenViewModel,
) {
    viewModel.isLockedState.emit(false)
}
