/*
 * Removes the Int ad-state entry named AD_STATE_KEY_ plus the suffix, the same name AdStateWriter
 * writes.
 */
package app.prefs

import androidx.datastore.preferences.core.intPreferencesKey

import androidx.datastore.preferences.core.MutablePreferences

class AdStateRemover(val keySuffix: String) {
    fun remove(preferences: MutablePreferences) {
        preferences.remove(intPreferencesKey("AD_STATE_KEY_$keySuffix"))
    }
}
