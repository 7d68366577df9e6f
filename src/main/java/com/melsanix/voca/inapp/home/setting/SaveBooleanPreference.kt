package com.melsanix.voca.inapp.home.setting

import androidx.datastore.preferences.core.edit
import app.EnabledPreferenceEdit
import app.prefs.StudySettingsStore

suspend fun saveBooleanPreference(
    settings: StudySettingsStore,
    value: Boolean
) {
    // DataStore's edit applies the change as one transaction and suspends until it is written.
    settings.dataStore.edit(EnabledPreferenceEdit(value))
}
