/*
 * Wraps one preferences DataStore in read-only flows for ad and reward settings, plus one suspend
 * writer. Every flow maps the shared data stream, so each one emits again when the store changes.
 * The keys in the companion fix which stored names are read. Reward cash ranges are kept as JSON
 * text under a name built from a key name: flowOf parses them back and saveValues writes them
 * through RewardWeightWriter.
 */
package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import app.ads.data.RewardCashRangeItem
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray
import kotlinx.coroutines.flow.map

class AppPreferences(val dataStore: DataStore<Preferences>) {

    // ===== Flow（参照系）=====
    fun flowOf(keyName: String): Flow<List<RewardCashRangeItem>?> =
        dataStore.data.map { it[stringPreferencesKey("REWARD_CASH_WEIGHT_RANGE_$keyName")] }.map { jsonStr ->
            runCatching {
                // A missing entry, or text that does not parse as an array of objects, fails here,
                // and runCatching turns that failure into a null emission.
                JSONArray(jsonStr).run {
                    (0 until length()).map(this::getJSONObject)
                }.map {
                    // optInt gives 0 for an absent or non-numeric field. For example,
                    // [{"amount":10,"weight":3}] yields one item with amount 10 and weight 3.
                    RewardCashRangeItem(it.optInt("amount"), it.optInt("weight"))
                }
            }.getOrNull()
        }

    val countFlow = dataStore.data.map { it[countKey] }

    val checkPointFlow = dataStore.data.map { it[checkPointKey] ?: 20 }

    init {
        // data を参照するだけで Flow は保持しない
        dataStore.data
    }

    val BannerCompleteFlow = dataStore.data.map { it[bannerCompleteKey] ?: false }

    val adVideoTypeFlow = dataStore.data.map { it[adVideoTypeKey] }

    val userAdTierFlow = dataStore.data.map { it[userAdTierKey] }

    /** The names the ad dialogs read these under: the ad check point (20 unless stored) and the ad type ("inter" or a rewarded video). */
    val adCountFlow get() = checkPointFlow
    val adTypeFlow get() = adVideoTypeFlow

    // ===== 更新系 =====
    suspend fun saveValues(key: String, values: List<RewardCashRangeItem>) {
        // The writer runs inside one edit transaction, so everything it changes is committed
        // together once the lambda returns.
        dataStore.edit { RewardWeightWriter(key, values).write(it) }
    }

    // ===== private定義 =====
    companion object {
        private object DataStoreConst {
            const val KEY_UNDERSCORE = "_"
        }
        /**
         * Existing values are found by these stored names, so changing any of these strings leaves
         * earlier saved values unread.
         */
        @JvmField val countKey = intPreferencesKey("CNT")

        @JvmField val checkPointKey = intPreferencesKey("CHECK_POINT_VALUE")
        @JvmField val bannerCompleteKey = booleanPreferencesKey("BANNER_COMPLETE_STATE")
        @JvmField val adVideoTypeKey = stringPreferencesKey("AD_VIDEO_TYPE")
        @JvmField val userAdTierKey = stringPreferencesKey("USER_AD_TIER")
        @JvmField val adConfigLastUpdateKey = longPreferencesKey("AD_CONFIG_DATA_LAST_UPDATE_TIME")


    }

    private fun keyOf(title: String, type: String) =
        stringPreferencesKey("$title${DataStoreConst.KEY_UNDERSCORE}$type")
}
