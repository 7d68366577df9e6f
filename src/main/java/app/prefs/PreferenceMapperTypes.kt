package app.prefs

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

/** A content slot's state as [PreferenceMapper] (type 8) reads it: [entry] is what the slot shows. */
data class ContentState(val entry: Any?)

/** A reward level as [PreferenceMapper] (types 9 and 10) reads it: how many were earned, and the level. */
data class LevelInfo(val count: Int?, val level: Int?)

/** The flag and timestamp keys that [PreferenceMapper] (types 14 and 15) reads. */
object SettingKeys {
    val flagKey = booleanPreferencesKey("FLAG")
    val timestampKey = longPreferencesKey("TIMESTAMP")
}
