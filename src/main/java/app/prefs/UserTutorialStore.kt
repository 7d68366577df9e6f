package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class UserTutorialStore(private val dataStore: DataStore<Preferences>) {

    val tutorialFlow: IndexedFlow = IndexedFlow(source = dataStore.data, index = 7)

    companion object {
        // The key lives in the companion, so all instances share it.
        val userTutorialKey = booleanPreferencesKey("USER_TUTORIAL")
    }
}
