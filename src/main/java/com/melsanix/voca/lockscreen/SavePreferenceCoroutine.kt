package com.melsanix.voca.lockscreen

import androidx.datastore.preferences.core.edit
import app.prefs.HomeMessageVisibilityStore
import app.prefs.StudySettingsStore

internal class SavePreferenceCoroutine(
    private val prefsStore: StudySettingsStore,
    private val enabled: Boolean,
    private val sync: HomeMessageVisibilityStore,
) {
    /**
     * The benefit message flag is set only after the enabled edit completes; if the edit throws,
     * it is not set.
     */
    suspend fun run() {
        prefsStore.dataStore.edit { it[StudySettingsStore.VIBRATE_SETTING_STATE_KEY] = enabled }
        sync.setBenefitMessageVisible()
    }
}
