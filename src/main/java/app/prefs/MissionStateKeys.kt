/*
 * Builds per-mission DataStore keys by appending the mission id to a fixed prefix.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the mission_state store, one pair per mission id. */
object MissionStateKeys {
    /**
     * Int key; mission id 3 gives USER_MISSION_ID_KEY_NAME_3.
     */
    fun userActiveMapTypeKey(missionId: Int): Preferences.Key<Int> =
        intPreferencesKey("USER_MISSION_ID_KEY_NAME_$missionId")

    /**
     * String key; mission id 3 gives MISSION_COMPLETE_KEY_NAME_3.
     */
    fun currentMapIdKey(missionId: Int): Preferences.Key<String> =
        stringPreferencesKey("MISSION_COMPLETE_KEY_NAME_$missionId")
}
