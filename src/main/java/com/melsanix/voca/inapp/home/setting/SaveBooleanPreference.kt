package com.melsanix.voca.inapp.home.setting

import androidx.datastore.preferences.core.edit
import app.prefs.StudySettingsStore

suspend fun saveBooleanPreference(
    settings: StudySettingsStore,
    value: Boolean
) {
    // DataStore's edit applies the change as one transaction and suspends until it is written.
    settings.dataStore.edit { it[StudySettingsStore.VIBRATE_SETTING_STATE_KEY] = value }
}
