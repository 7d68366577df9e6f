package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.image.ProxyFlow

class EventPreferences(private val dataStore: DataStore<Preferences>) {

    val eventStateFlow: ProxyFlow = ProxyFlow(dataStore.data, 22)

    val eventQuizCountFlow: ProxyFlow = ProxyFlow(dataStore.data, 23)

    // ポスト・トゥー・ユーのデータ
    val postToYouReceiveCardCountFlow: ProxyFlow = ProxyFlow(dataStore.data, 24)
    val postToYouDeepLinkCachingCardIdFlow: ProxyFlow = ProxyFlow(dataStore.data, 25)
    val eventRouletteIdFlow: ProxyFlow = ProxyFlow(dataStore.data, 26)

    companion object {
        private val eventStateKey = booleanPreferencesKey("EVENT_STATE")
        private val eventQuizCountKey = intPreferencesKey("EVENT_QUIZ_CNT")
        private val postToYouReceiveCardCountKey = intPreferencesKey("post_to_you_receive_card_count")

        // Companion initialisers run in declaration order, so this runs after the three keys
        // above. Its result is discarded.
        init {
            // キーを生成するだけで保持しない
            intPreferencesKey("post_to_you_deep_link_card_id")
        }

        // This name differs from the one built above only by "_caching". The two must stay
        // distinct.
        private val postToYouDeepLinkCachingCardIdKey =
            intPreferencesKey("post_to_you_deep_link_caching_card_id")
        private val eventRouletteIdKey = stringPreferencesKey("event_roulette_id")
    }

}
