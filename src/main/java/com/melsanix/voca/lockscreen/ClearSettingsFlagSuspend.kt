/*
 * Writes false into the DataStore of whichever store settingsState holds at call time, casting
 * SetBooleanPrefAction to the suspend block edit expects.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.prefs.HomeMessageVisibilityStore
import app.prefs.SetBooleanPrefAction

private suspend fun ClearSettingsFlagSuspend(settingsState: MutableState<HomeMessageVisibilityStore>) {
    settingsState.value.dataStore.edit(SetBooleanPrefAction(false, null) as suspend (MutablePreferences) -> Unit)
}
