/*
 * Declares the app-wide event state DataStore on Context, plus an object that returns it to
 * callers that want a plain function instead of the extension property.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * イベントステート関連のデータストア設定（アプリスコープ）
 */
val Context.eventStateDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "event_state_prefs"
)

/** Hands callers the eventStateDataStore store of a context. */
object EventStateDataStoreProvider {
    fun getEventStateDataStore(context: Context): DataStore<Preferences> = context.eventStateDataStore
}
