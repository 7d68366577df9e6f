/*
 * Persists an ad-state flag set for one key suffix by handing it to AdStateWriter inside a
 * DataStore edit.
 */
package app.prefs

import androidx.datastore.preferences.core.edit
import bitflags.FlagSet2

class AdStateConfigWriter(
    val repository: AdStateConfigRepository,
    val key: String,
    val adState: FlagSet2
) {
    suspend fun write() {
        repository.dataStore.edit { AdStateWriter(key, adState).write(it) }
    }
}
