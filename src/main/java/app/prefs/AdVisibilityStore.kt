/*
 * Keeps the preference keys for ad visibility state and records the visible quiz index, skipping
 * the write when nothing changed.
 */
package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AdVisibilityStore(val dataStore: DataStore<Preferences>) {

    companion object {
        val nowQuizVisibleIdxKey = intPreferencesKey("NOW_QUIZ_VISIBLE_IDX")

        val lastChanceAdVisibleKey = intPreferencesKey("LAST_CHANCE_AD_VISIBLE_STATE")

        val doubleAccumulateAdVisibleKey =
            intPreferencesKey("DOUBLE_POINT_ACCUMULATE_AD_VISIBLE_STATE")

        val reviewAccumulateAdVisibleKey =
            booleanPreferencesKey("REVIEW_POINT_ACCUMULATE_AD_VISIBLE_STATE")

        init {
            // the key is created but not kept
            stringPreferencesKey("REWARD_BANNER_LAST_TIME")
        }
    }

    /**
     * Compares the stored value with idx first and edits only on a difference, storing null as -1.
     * Example: stored 3 and idx null writes -1; key absent and idx null returns early, because
     * null equals null.
     */
    suspend fun updateNowQuizVisibleIdx(idx: Int?) {

        if (dataStore.data.map { it[nowQuizVisibleIdxKey] }.first() == idx) return

        dataStore.edit { it[nowQuizVisibleIdxKey] = idx ?: -1 }
    }

}
