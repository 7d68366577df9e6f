package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import bitflags.FlagSet2
import flows.PreferenceValueFlow

class AdStateConfigRepository(
    val dataStore: DataStore<Preferences>
) {

    fun getAdStateConfigFlow(keyName: String, defaultValue: FlagSet2): PreferenceValueFlow {
        // Each call builds a new flow over dataStore.data; keyName and defaultValue are passed to
        // PreferenceValueFlow unchanged.
        return PreferenceValueFlow(dataStore.data, this, defaultValue, keyName, 2)
    }

    /**
     * Not a suspend function, so callers cannot wait for the save to finish.
     */
    fun saveAdStateConfig(keyName: String, stateValue: FlagSet2) {
        val coroutineScope = h1.k_2.c(jh.w0_2.c)
        tg.b_2.w(coroutineScope, null, null, ListScrollEvent(this, keyName, stateValue, null), 3)
    }
}
