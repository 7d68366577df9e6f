package com.melsanix.voca.lockscreen

import kotlinx.coroutines.flow.first
import androidx.datastore.preferences.core.edit
import app.prefs.EventPreferences
import prefs.SetIntSettingAction

private suspend fun IncrementCounterSuspend(preferences: EventPreferences) {
    // Stores one more than the current value; edit suspends until written.
    preferences.dataStore.edit(SetIntSettingAction(preferences.eventStateFlow.first() + 1, null))
}
