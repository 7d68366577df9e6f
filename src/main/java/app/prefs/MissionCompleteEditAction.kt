/*
 * A suspend edit transform for DataStore's edit that records a mission's completion state string
 * and user mission id under keys suffixed with missionIndex. For index 2 it writes
 * MISSION_COMPLETE_KEY_NAME_2 and USER_MISSION_ID_KEY_NAME_2, replacing any older values.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

class MissionCompleteEditAction(
    val missionIndex: Int,
    val userMissionId: Int,
    val state: String
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(p1: MutablePreferences) {
        val keyName = "MISSION_COMPLETE_KEY_NAME_$missionIndex"
        val key = stringPreferencesKey(keyName)
        p1[key] = state

        val keyId = "USER_MISSION_ID_KEY_NAME_$missionIndex"
        val keyIdPrimitive = intPreferencesKey(keyId)
        p1[keyIdPrimitive] = userMissionId
    }
}
