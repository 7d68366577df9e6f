/*
 * Emits DrawerStateValue(true, false) into the view model's missionIdState flow from a coroutine.
 */
package com.melsanix.voca.lockscreen.drawer

import com.melsanix.voca.lockscreen.LockscreenViewModel
import app.data.serializer.DrawerStateValue

suspend fun ShowDrawerFlagSuspend(viewModel: LockscreenViewModel) {
    viewModel.missionIdState.emit(DrawerStateValue(true, false))
}
