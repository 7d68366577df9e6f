/*
 * Closes the drawer swipe state, suspending until the close finishes.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.material.DrawerState as DrawerSwipeState

private class HabitMissionRefresher
    (private val repository: DrawerSwipeState) {
    suspend fun refresh() {
        repository.close()
    }
}
