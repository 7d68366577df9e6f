package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.map

class UserTutorialStore(private val dataStore: DataStore<Preferences>) {

    val tutorialFlow = dataStore.data.map { it[userTutorialKey] ?: false }

    companion object {
        // The key lives in the companion, so all instances share it.
        @JvmField val userTutorialKey = booleanPreferencesKey("USER_TUTORIAL")
    }
}
