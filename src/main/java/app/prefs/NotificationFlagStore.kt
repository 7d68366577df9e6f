package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * The keys are public in the companion so that code outside this class can refer to them.
 */
class NotificationFlagStore(private val dataStore: DataStore<Preferences>) {

    // ニュース通知
    val isNewsFlow: BooleanFlow = BooleanFlow(dataStore.data, 11)
    val isEventFlow: BooleanFlow = BooleanFlow(dataStore.data, 12)
    val isQuizFlow: BooleanFlow = BooleanFlow(dataStore.data, 13)

    companion object {
        val isNewsKey = booleanPreferencesKey("IS_NEWS")

        // イベント通知
        val isEventKey = booleanPreferencesKey("IS_EVENT")

        // クイズ通知
        val isQuizKey = booleanPreferencesKey("IS_QUIZ")
    }
}
