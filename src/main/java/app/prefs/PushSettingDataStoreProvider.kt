/*
 * Declares the push setting DataStore on Context, backed by push_setting_prefs, plus an object
 * that returns it to callers that prefer a plain function call.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.pushSettingDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "push_setting_prefs"
)

/** Hands callers the pushSettingDataStore store of a context. */
object PushSettingDataStoreProvider {
    fun getPushSettingDataStore(context: Context): DataStore<Preferences> = context.pushSettingDataStore
}
