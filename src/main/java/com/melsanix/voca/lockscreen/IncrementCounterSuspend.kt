package com.melsanix.voca.lockscreen

import androidx.datastore.preferences.core.edit
import app.prefs.EventPreferences
import prefs.SetIntSettingAction
import com.facebook.applinks.b_2

private suspend fun IncrementCounterSuspend(preferences: EventPreferences) {
    // Stores one more than the current value; edit suspends until written.
    preferences.dataStore.edit(SetIntSettingAction(b_2.x(preferences.eventStateFlow) + 1, null))
}
