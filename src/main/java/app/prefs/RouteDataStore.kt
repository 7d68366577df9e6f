/*
 * Gives each Context one process-wide preferences DataStore, kept in the "route_prefs" file.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.routeDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "route_prefs"
)
