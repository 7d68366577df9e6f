/*
 * Stores a map's active type and key value only when the key value stored for that map differs
 * from the given one.
 */
package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DataStoreUpdater(
    val dataStore: DataStore<Preferences>
) {
    suspend fun updateIfChanged(
        userActiveMap: Int,
        currentMapId: Int,
        superSecretKey: String
    ) {
        // The value stored under this map's key, or null when none is stored yet.
        val currentKey = dataStore.data
            .map { it[MissionStateKeys.currentMapIdKey(currentMapId)] }
            .first()

        // Equal values mean nothing changed. A missing entry reads as null and never equals the
        // given string, so the first call for a map writes.
        if (currentKey == superSecretKey) return

        dataStore.edit {
            it[MissionStateKeys.userActiveMapTypeKey(currentMapId)] = userActiveMap
            it[MissionStateKeys.currentMapIdKey(currentMapId)] = superSecretKey
        }
    }
}
