/*
 * Collector whose emit depends on kind. Kinds 0 and 1 read one per-mission preference from each
 * Preferences value and forward it to a downstream collector. Every other kind sends the raw
 * value, tagged with missionId, into a channel. The source must be of the type its kind expects,
 * or the cast throws.
 */
package app.prefs

import androidx.datastore.preferences.core.stringPreferencesKey

import androidx.datastore.preferences.core.intPreferencesKey

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield
import kotlin.collections.IndexedValue

class MissionPrefsFlow(
    val source: Any?,
    val missionId: Int,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A missing key reads as null, and that null is emitted downstream unchanged.
                val key = intPreferencesKey("USER_MISSION_ID_KEY_NAME_$missionId")
                (source as FlowCollector<Any?>).emit((value as Preferences)[key])
            }
            1 -> {
                // Completion is kept under a String key, unlike the Int key used for kind 0.
                val key = stringPreferencesKey("MISSION_COMPLETE_KEY_NAME_$missionId")
                (source as FlowCollector<Any?>).emit((value as Preferences)[key])
            }
            else -> {
                // Forward the value tagged with its index, then let other senders run.
                (source as SendChannel<IndexedValue<Any?>>).send(IndexedValue(missionId, value))
                yield()
            }
        }
    }
}
