/*
 * Writes the study switch preference with enabled through the settings DataStore, and only after
 * that write finishes marks the benefit message visible.
 */
package com.melsanix.voca.lockscreen

import app.prefs.HomeMessageVisibilityStore
import app.prefs.StudySettingsStore
import app.prefs.WriteStudySwitchPref
import app.prefs.edit

internal class SavePreferenceCoroutine(
    private val prefsStore: StudySettingsStore,
    private val enabled: Boolean,
    private val sync: HomeMessageVisibilityStore,
) {
    suspend fun run() {
        prefsStore.dataStore.edit(WriteStudySwitchPref(enabled, null))
        sync.setBenefitMessageVisible()
    }
}
