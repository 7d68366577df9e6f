/*
 * Marks the lockscreen right message visible when the drawer is already open, then feeds every
 * change of the drawer's open state to a collector.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import androidx.compose.runtime.snapshotFlow
import app.lockscreen.prefs.LockscreenFlowCollector
import app.prefs.HomeMessageVisibilityStore

internal class LockscreenStartCollector(
    private val drawerEventHandler: DrawerSwipeState,
    private val visibilityStore: HomeMessageVisibilityStore,
    private val context: Context,
) {
    suspend operator fun invoke() {
        // Errors here are discarded so collection still starts.
        runCatching {
            if (drawerEventHandler.isOpen()) {
                visibilityStore.setLockscreenRightVisible()
            }
        }
        snapshotFlow { drawerEventHandler.isOpen() }
            .collect(LockscreenFlowCollector(8, drawerEventHandler, context))
    }
}
