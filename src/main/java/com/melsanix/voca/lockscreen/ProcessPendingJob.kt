package com.melsanix.voca.lockscreen

import app.prefs.WordPositionStore

// Saves the current tab index when there is no pending item; failures are swallowed.
internal object ProcessPendingJob : suspend (LockscreenViewModel, WordPositionStore) -> Unit {
    override suspend fun invoke(viewModel: LockscreenViewModel, pendingProcessor: WordPositionStore) {
        // Any exception from reading state or saving is discarded.
        runCatching {
            val pending = viewModel.pendingTabState.value
            // Null and empty are treated alike, and any pending item skips the save.
            if (pending == null || pending.isEmpty()) {
                pendingProcessor.saveWordPosition(viewModel.savedTabIndex)
            }
        }
    }
}
