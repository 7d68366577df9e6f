/*
 * Reads and writes a single tutorial-completion flag in a preferences DataStore.
 */
package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.map
import androidx.datastore.preferences.core.edit

class UserTutorialStore(private val dataStore: DataStore<Preferences>) {

    /**
     * Emits false until a completion status is saved, and emits again after a saved status changes
     * it.
     */
    val tutorialFlow = dataStore.data.map { it[userTutorialKey] ?: false }

    suspend fun updateTutorialCompletionPref(completionStatus: Boolean) {
        dataStore.edit { it[userTutorialKey] = completionStatus }
    }

    companion object {
        @JvmField val userTutorialKey = booleanPreferencesKey("USER_TUTORIAL")
    }
}
