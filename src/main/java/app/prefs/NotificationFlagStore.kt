/*
 * Reads three notification on/off flags from one preferences DataStore as flows of nullable
 * booleans. Null means the flag was never stored, so callers choose the default. The class itself
 * writes nothing.
 */
package app.prefs

import kotlinx.coroutines.flow.map
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class NotificationFlagStore(val dataStore: DataStore<Preferences>) {

    // ニュース通知
    val isNewsFlow = dataStore.data.map { it[isNewsKey] }
    val isEventFlow = dataStore.data.map { it[isEventKey] }
    val isQuizFlow = dataStore.data.map { it[isQuizKey] }

    companion object {
        @JvmField val isNewsKey = booleanPreferencesKey("IS_NEWS")

        // イベント通知
        @JvmField val isEventKey = booleanPreferencesKey("IS_EVENT")

        // クイズ通知
        val isQuizKey = booleanPreferencesKey("IS_QUIZ")
    }
}
