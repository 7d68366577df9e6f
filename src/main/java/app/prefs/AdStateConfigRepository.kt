package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import bitflags.FlagSet2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class AdStateConfigRepository(
    val dataStore: DataStore<Preferences>
) {

    fun getAdStateConfigFlow(keyName: String, defaultValue: FlagSet2): Flow<FlagSet2> {
        // Each call builds a new flow over dataStore.data; keyName and defaultValue are passed to
        // DefaultingFlowCollector unchanged.
        return flow { dataStore.data.collect(DefaultingFlowCollector(this, this@AdStateConfigRepository, defaultValue, keyName)) }
    }

    /**
     * Not a suspend function, so callers cannot wait for the save to finish.
     */
    fun saveAdStateConfig(keyName: String, stateValue: FlagSet2) {
        val coroutineScope = CoroutineScope(writes)
        coroutineScope.launch { AdStateConfigWriter(this@AdStateConfigRepository, keyName, stateValue).write() }
    }

    companion object {
        /** One lane for the ad states' saves and removals, so they reach the store in the order they were made (an older state never lands last). */
        @OptIn(ExperimentalCoroutinesApi::class)
        val writes = Dispatchers.IO.limitedParallelism(1)
    }

    /** Whether a state is saved under [keyName] (the key AdStateWriter writes). */
    suspend fun hasConfig(keyName: String) =
        dataStore.data.first().contains(androidx.datastore.preferences.core.intPreferencesKey("AD_STATE_KEY_$keyName"))
}
