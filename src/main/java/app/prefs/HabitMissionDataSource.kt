/*
 * Declares a lazily opened Preferences DataStore named habit_mission_prefs as a Context extension
 * property.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.habitMissionDataSource: DataStore<Preferences> by preferencesDataStore(
    name = "habit_mission_prefs"
)
