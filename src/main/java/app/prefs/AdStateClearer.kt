/*
 * Deletes the stored ad state for one key suffix through a DataStore edit.
 */
package app.prefs

import androidx.datastore.preferences.core.edit

class AdStateClearer(
    val repository: AdStateConfigRepository,
    val key: String
) {
    suspend fun clear() {
        repository.dataStore.edit { AdStateRemover(key).remove(it) }
    }
}
