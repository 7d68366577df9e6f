/*
 * Exposes one preferences DataStore backed by the file lockscreen_off_prefs, as a Context
 * extension and through a plain function.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val dataStoreDelegate = preferencesDataStore(name = "lockscreen_off_prefs")

val Context.lockscreenOffTimeDataStore: DataStore<Preferences> by dataStoreDelegate

/** Hands callers the lockscreenOffTimeDataStore store of a context. */
object LockscreenOffTimeStore {
    /**
     * Goes through the extension property, so callers get the instance the delegate already holds.
     */
    fun getLockscreenOffTimeManager2(context: Context): DataStore<Preferences> = context.lockscreenOffTimeDataStore
}
