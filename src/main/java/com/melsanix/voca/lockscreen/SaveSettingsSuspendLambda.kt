package com.melsanix.voca.lockscreen

import androidx.datastore.preferences.core.edit
import app.prefs.EventPreferences

suspend fun saveSettings(eventPreferences: EventPreferences, key: String, viewModel: LockscreenViewModel) {
    eventPreferences.dataStore.edit { it[app.prefs.EventPreferences.eventStateKey] = true }
    // This is a separate edit, so the event flag stays saved even if this write fails.
    eventPreferences.dataStore.edit {
        it[app.prefs.EventPreferences.eventRouletteIdKey] = key
    }
    viewModel.isHintEnabledState.emit(false)
}
