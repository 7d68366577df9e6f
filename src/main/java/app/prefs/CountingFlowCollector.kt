package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads one mission's entry from each mission_state snapshot: kind 0 passes on the user's mission
 * id stored for [missionId], kind 1 its state ("progress", "completed", "rewarded"); null when
 * none is stored.
 */
class CountingFlowCollector(
    private val downstream: FlowCollector<Any>,
    private val missionId: Int,
    private val kind: Int,
) : FlowCollector<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        val preferences = value as Preferences
        val entry = if (kind == 0) {
            preferences[MissionStateKeys.userActiveMapTypeKey(missionId)]
        } else {
            preferences[MissionStateKeys.currentMapIdKey(missionId)]
        }
        (downstream as FlowCollector<Any?>).emit(entry)
    }
}
