/*
 * Writes false through SetFlagPrefAction into the home-message visibility DataStore, suspending
 * until the edit is committed.
 */
package com.melsanix.voca.lockscreen

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.prefs.HomeMessageVisibilityStore
import app.prefs.SetFlagPrefAction

internal suspend fun resetFlag(preferences: HomeMessageVisibilityStore) {
    preferences.dataStore.edit(SetFlagPrefAction(false, null) as suspend (MutablePreferences) -> Unit)
}
