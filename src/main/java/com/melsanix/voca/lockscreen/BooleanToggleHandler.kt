/*
 * Saves a toggled boolean on the given scope, choosing how by mode.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.prefs.HomeMessageVisibilityStore
import app.prefs.StudySettingsStore

class BooleanToggleHandler(
    private val scope: CoroutineScope,
    private val repository: StudySettingsStore,
    private val listener: HomeMessageVisibilityStore,
    private val mode: Int,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // Both branches launch and return at once, so invoke never waits for the save.
        when (mode) {
            0 -> scope.launch { saveSetting(repository, enabled, listener) }
            else -> scope.launch { SavePreferenceCoroutine(repository, enabled, listener).run() }
        }
    }
}
