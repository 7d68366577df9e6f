/*
 * Closes the given drawer state, suspending until close returns, so it must run inside a
 * coroutine.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.material.DrawerState as LockscreenDrawerState

suspend fun DrawerOpenContinuation(asp: LockscreenDrawerState) {
    asp.close()
}
