/*
 * Exposes one preferences DataStore backed by the file config_state_prefs, both as a Context
 * extension and through a plain function.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val dataStoreDelegate = preferencesDataStore(name = "config_state_prefs")

val Context.configStateDataStore: DataStore<Preferences> by dataStoreDelegate

/** Hands callers the configStateDataStore store of a context. */
object ConfigStateStore {
    /**
     * Reads the extension property, so it returns the same instance the delegate created.
     */
    fun getConfigStateDataStore2(context: Context): DataStore<Preferences> = context.configStateDataStore
}
