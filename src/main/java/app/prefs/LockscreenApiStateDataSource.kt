/*
 * Gives each Context one process-wide preferences DataStore, kept in the
 * "lockscreen_api_state_prefs" file and visible only inside this module.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.lockscreenApiStateDataStore: DataStore<Preferences>
    by preferencesDataStore(name = "lockscreen_api_state_prefs")
