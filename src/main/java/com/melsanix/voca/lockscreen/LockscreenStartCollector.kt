package com.melsanix.voca.lockscreen

import android.content.Context
import androidx.compose.runtime.snapshotFlow
import app.image.ImageTask
import app.lockscreen.prefs.LockscreenFlowCollector
import app.prefs.HomeMessageVisibilityStore

internal class LockscreenStartCollector(
    private val drawerEventHandler: DrawerEventHandler,
    private val visibilityStore: HomeMessageVisibilityStore,
    private val context: Context,
) {
    suspend operator fun invoke() {
        // Failures from the enabled check or the store write are swallowed, so the snapshot
        // collection below always starts.
        runCatching {
            if (drawerEventHandler.isEnabled()) {
                visibilityStore.setLockscreenRightVisible()
            }
        }
        snapshotFlow(ImageTask(drawerEventHandler, 8))
            .collect(LockscreenFlowCollector(8, drawerEventHandler, context))
    }
}
