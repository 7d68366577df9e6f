package com.melsanix.voca.lockscreen

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.prefs.AppPreferences
import app.prefs.SetCounterPrefAction

/**
 * One-shot task that persists an integer preference update.
 */
class SavePreferenceIntTask(
    private val preferenceStore: AppPreferences,

    private val value: Int
) {
    /**
     * Executes the preference update.
     */
    suspend fun run() {
        // The counter is set to value in one edit, and run suspends until that edit completes.
        preferenceStore.dataStore.edit(SetCounterPrefAction(value, null) as suspend (MutablePreferences) -> Unit)
    }
}
