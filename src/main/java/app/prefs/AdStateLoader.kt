/*
 * Reads an int stored under a keyName-specific key and maps it to FlagSet2, falling back to
 * defaultState when nothing is stored.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import app.manager.QuizAnswerMapper
import bitflags.FlagSet2

class AdStateLoader(
    private val preferences: Preferences,
    private val keyName: String,
    private val defaultState: FlagSet2
) {
    fun load(): FlagSet2 {
        // Key name is "AD_STATE_KEY_" plus keyName, so keyName "x" reads "AD_STATE_KEY_x".
        val storedState = this.preferences[intPreferencesKey("AD_STATE_KEY_$keyName")]
        return if (storedState != null) QuizAnswerMapper.fromValue(storedState) else defaultState
    }
}
