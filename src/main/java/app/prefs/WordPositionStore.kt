/*
 * Keeps a single integer word position in a private Preferences DataStore. saveWordPosition
 * overwrites the stored value, and wordPositionFlow reports it again after each change.
 */
package app.prefs

import kotlinx.coroutines.flow.map
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey

class WordPositionStore(
    private val dataStore: DataStore<Preferences>,
) {

    suspend fun saveWordPosition(wordPosition: Int) {
        dataStore.edit { preferences ->
            preferences[WORD_POSITION_KEY] = wordPosition
        }
    }

    /**
     * Emits null until a position has been saved; after that, each edit to the store emits the
     * current value.
     */
    val wordPositionFlow = dataStore.data.map { it[WORD_POSITION_KEY] }

    companion object {
        val WORD_POSITION_KEY = intPreferencesKey("WORD_POSITION")
    }
}
