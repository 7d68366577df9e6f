/*
 * Raises the event quiz count by one: it reads the first value of eventQuizCountFlow, such as 4,
 * and stores 5.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.flow.first
import app.prefs.edit
import app.prefs.EventPreferences
import app.prefs.SetIntSettingG as SetIntSettingAction

internal suspend fun IncrementCounterSuspend(preferences: EventPreferences) {
    preferences.dataStore.edit(SetIntSettingAction(preferences.eventQuizCountFlow.first() + 1, null))
}
