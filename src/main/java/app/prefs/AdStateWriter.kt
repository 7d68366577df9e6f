package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys
import bitflags.FlagSet2

class AdStateWriter(
    val keySuffix: String,
    val adState: FlagSet2
) {
    fun write(preferences: MutablePreferences) {
        // This is the same key AdStateRemover deletes, so a clear undoes this write.
        preferences[PreferencesKeys.b("AD_STATE_KEY_$keySuffix")] = adState.bits
    }
}
