/*
 * Closes the Material DrawerState, imported here as DrawerSwipeState, and suspends until the close
 * animation ends.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.material.DrawerState as DrawerSwipeState

suspend fun ViewModelCallSuspend(drawerSwipeState: DrawerSwipeState) {
                drawerSwipeState.close()
            }
