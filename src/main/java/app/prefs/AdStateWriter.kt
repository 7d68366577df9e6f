/*
 * Stores the flag set's bits as an Int under AD_STATE_KEY_ plus the suffix. The name must match
 * the one AdStateRemover builds.
 */
package app.prefs

import androidx.datastore.preferences.core.intPreferencesKey

import androidx.datastore.preferences.core.MutablePreferences
import bitflags.FlagSet2

class AdStateWriter(
    val keySuffix: String,
    val adState: FlagSet2
) {
    fun write(preferences: MutablePreferences) {
        preferences[intPreferencesKey("AD_STATE_KEY_$keySuffix")] = adState.bits
    }
}
