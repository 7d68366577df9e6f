package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

class AdStateRemover(val keySuffix: String) {
    fun remove(preferences: MutablePreferences) {
        // This key must match the one AdStateWriter builds. If it differs, the stored state is
        // never removed.
        preferences.remove(PreferencesKeys.b("AD_STATE_KEY_$keySuffix"))
    }
}
