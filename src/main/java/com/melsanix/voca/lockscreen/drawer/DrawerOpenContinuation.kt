package com.melsanix.voca.lockscreen.drawer

import com.melsanix.voca.lockscreen.LockscreenDrawerState

/**
 * Closes the drawer and suspends until close() returns.
 */
suspend fun DrawerOpenContinuation(asp: LockscreenDrawerState) {
    asp.close()
}
