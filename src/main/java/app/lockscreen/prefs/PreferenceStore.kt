/*
 * Keeps the latest stored string from a Preferences DataStore in memory. Each snapshot is mapped
 * to StoredPreferenceValue, and a coroutine started at construction writes it into cachedValue.
 * Read errors and corrupted files both fall back to empty preferences, which read as a null value.
 */
package app.lockscreen.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PreferenceStore(val context: Context, val backgroundDispatcher: CoroutineContext) : PreferenceRepository {
    /**
     * Holds null until the first snapshot arrives, so early readers see null.
     */
    val cachedValue = AtomicReference<Any?>()
    /**
     * Passing this as argument has no effect, since kind 0 ignores extra.
     */
    val valueFlow = CollectorFlow(context.dataStore.data.catch { emit(emptyPreferences()) }, this, 0)

    init {
        CoroutineScope(backgroundDispatcher).launch {
            valueFlow.collect { cachedValue.set(it) }
        }
    }

    companion object {
        /**
         * Declared once on the companion, so every instance for a Context shares one store for
         * this file.
         */
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = DatastoreConfig.fileName,
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
        )
    }
}
