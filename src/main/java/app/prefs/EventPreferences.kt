/*
 * Exposes event state, the event quiz count and post-to-you card values from one preferences
 * DataStore as flows. Most flows substitute a default when nothing is stored, so collectors see
 * false, 0 or an empty id rather than null. The cached deep-link card id stays nullable, so null
 * means no id is cached.
 */
package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.map

class EventPreferences(val dataStore: DataStore<Preferences>) {

    val eventStateFlow = dataStore.data.map { it[eventStateKey] ?: false }

    val eventQuizCountFlow = dataStore.data.map { it[eventQuizCountKey] ?: 0 }

    // ポスト・トゥー・ユーのデータ
    val postToYouReceiveCardCountFlow = dataStore.data.map { it[postToYouReceiveCardCountKey] ?: 0 }
    val postToYouDeepLinkCachingCardIdFlow = dataStore.data.map { it[postToYouDeepLinkCachingCardIdKey] }
    val eventRouletteIdFlow = dataStore.data.map { it[eventRouletteIdKey] ?: "" }

    companion object {
        @JvmField val eventStateKey = booleanPreferencesKey("EVENT_STATE")
        @JvmField val eventQuizCountKey = intPreferencesKey("EVENT_QUIZ_CNT")
        @JvmField val postToYouReceiveCardCountKey = intPreferencesKey("post_to_you_receive_card_count")

        init {
            // キーを生成するだけで保持しない
            intPreferencesKey("post_to_you_deep_link_card_id")
        }

        @JvmField val postToYouDeepLinkCachingCardIdKey =
            intPreferencesKey("post_to_you_deep_link_caching_card_id")
        /**
         * These stored names mix upper and lower case. They must match what was written before, or
         * saved values stop being read.
         */
        @JvmField val eventRouletteIdKey = stringPreferencesKey("event_roulette_id")
    }

}
