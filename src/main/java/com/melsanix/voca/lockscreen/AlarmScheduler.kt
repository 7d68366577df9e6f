/*
 * Persists a word position derived from the view model's saved tab index into the lockscreen
 * word-position store.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import app.prefs.WordPositionStore
import app.prefs.lockscreenWordPositionDataStore

class AlarmScheduler(
    private val context: Context,
    private val model: LockscreenViewModel,
) {
    suspend fun schedule() {
        val flow = context.lockscreenWordPositionDataStore
        val store = WordPositionStore(flow)
        val tabIndex = model.savedTabIndex
        // Tab 0 stays 0, and any other tab shifts down one, so tab 3 saves 2.
        store.saveWordPosition(
            if (tabIndex == 0) 0 else tabIndex - 1
        )
    }
}
