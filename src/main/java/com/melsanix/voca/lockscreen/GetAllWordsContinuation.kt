/*
 * Emits false to isLockedState only when the state holds exactly false; null and true do nothing.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.State

internal suspend fun GetAllWordsContinuation(activity: LockScreenActivity, owner: State<Boolean?>) {
    val isEmpty = owner.value == false
    if (isEmpty) {
        activity.lockscreenViewModel.isLockedState.emit(false)
    }
}
