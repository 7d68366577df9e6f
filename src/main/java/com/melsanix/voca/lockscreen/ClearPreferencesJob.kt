/*
 * Builds a preferences edit from SetCounterPrefAction with 0 and null and applies it to the given
 * store's DataStore, suspending the caller.
 */
package com.melsanix.voca.lockscreen

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.prefs.AppPreferences
import app.prefs.SetCounterPrefAction

// Runs a preferences edit on the store's DataStore.
internal object ClearPreferencesJob : suspend (AppPreferences) -> Unit {
    override suspend fun invoke(preferenceStore: AppPreferences) {
        // DataStore's edit runs the action as one transaction and resumes only once the change is
        // written.
        preferenceStore.dataStore.edit(SetCounterPrefAction(0, null) as suspend (MutablePreferences) -> Unit)
    }
}
