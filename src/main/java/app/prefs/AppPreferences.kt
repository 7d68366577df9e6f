package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import app.image.ProxyFlow

class AppPreferences(private val dataStore: DataStore<Preferences>) {

    // ===== Flow（参照系）=====
    fun flowOf(keyName: String): ProxyFlow = ProxyFlow(
        FlowKey(dataStore.data, keyName, 0),
        4
    )

    val countFlow: ProxyFlow = ProxyFlow(dataStore.data, 5)

    val checkPointFlow: ProxyFlow = ProxyFlow(dataStore.data, 6)

    init {
        // data を参照するだけで Flow は保持しない
        dataStore.data
    }

    val BannerCompleteFlow: ProxyFlow = ProxyFlow(dataStore.data, 8)

    val adVideoTypeFlow: ProxyFlow = ProxyFlow(dataStore.data, 9)

    val userAdTierFlow: ProxyFlow = ProxyFlow(dataStore.data, 10)

    // ===== 更新系 =====
    suspend fun saveValues(key: String, values: List<Int>) {
        dataStore.edit {
            // listOf(3, 1, 4) is stored as "3,1,4". The order is kept, so splitting on commas
            // gives back the same sequence.
            it[keyOf(key, DS_TYPE_COUNT.name)] = values.joinToString(",")
        }
    }

    // ===== private定義 =====
    companion object {
        private object DataStoreConst {
            /**
             * Every name built by keyOf contains this separator. Changing it changes all those
             * names.
             */
            const val KEY_UNDERSCORE = "_"
        }
        private val DS_TYPE_COUNT = intPreferencesKey("CNT")

        private val DS_TYPE_CHECK_POINT_VALUE = intPreferencesKey("CHECK_POINT_VALUE")
        private val DS_BANNER_COMPLETE = booleanPreferencesKey("BANNER_COMPLETE_STATE")
        private val DS_AD_VIDEO_TYPE = stringPreferencesKey("AD_VIDEO_TYPE")
        private val DS_USER_AD_TIER = stringPreferencesKey("USER_AD_TIER")
        private val DS_AD_CONFIG_DATA_LAST_UPDATE_TIME = longPreferencesKey("AD_CONFIG_DATA_LAST_UPDATE_TIME")


    }

    /**
     * keyOf("score", "CNT") builds the name "score_CNT".
     */
    private fun keyOf(title: String, type: String) =
        stringPreferencesKey("$title${DataStoreConst.KEY_UNDERSCORE}$type")
}
