/*
 * Writes one string under the shared key; PreferenceStore's collector then sees the change.
 */
package app.lockscreen.prefs

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

/** Writes [value] into the preference data store of [store]. */
class PreferenceWriteLambda(val store: PreferenceStore, val value: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dataStore = with(PreferenceStore) { store.context.dataStore }
        // Suspends until the edit is applied to the store. The scope argument is unused.
        dataStore.edit { preferences -> preferences[DatastoreKeys.storedValue] = value }
    }
}
