/*
 * Exposes two int preferences, an API state date and an hour, as flows of nullable values read
 * from the given DataStore. A missing key emits null, and only the hour can be saved from here.
 */
package app.prefs

import kotlinx.coroutines.flow.map
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey

class ApiStateRepository(val dataStore: DataStore<Preferences>) {
    companion object {
        @JvmField val API_STATE_DATE = intPreferencesKey("API_STATE_DATE")
        @JvmField val API_STATE_HOUR = intPreferencesKey("API_STATE_HOUR")
    }

    val apiStateDateFlow = dataStore.data.map { it[API_STATE_DATE] }
    val apiStateHourFlow = dataStore.data.map { it[API_STATE_HOUR] }

    suspend fun saveApiStateHour(hour: Int) {
        dataStore.edit { it[API_STATE_HOUR] = hour }
    }
}
