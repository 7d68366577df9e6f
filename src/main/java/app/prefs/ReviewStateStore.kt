/*
 * Holds review and quiz-related flags in a caller-supplied DataStore. The only setter marks the
 * review as done; the three flows read raw values and give null for keys that were never written.
 */
package app.prefs

import kotlinx.coroutines.flow.map
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey

class ReviewStateStore(
    val dataStore: DataStore<Preferences>,
) {

    /**
     * Always writes true; no method here resets REVIEW_STATE, so once set, the flag stays set.
     */
    suspend fun setReviewDone() {
        dataStore.edit { preferences ->
            preferences[REVIEW_STATE_KEY] = true
        }
    }

    val reviewStateFlow = dataStore.data.map { it[REVIEW_STATE_KEY] }
    /**
     * QUIZ_CNT and BUY_ITEM are only read in this class, so their flows show null unless some
     * other code writes them.
     */
    val quizCountFlow = dataStore.data.map { it[QUIZ_CNT_KEY] }

    companion object {
        val REVIEW_STATE_KEY = booleanPreferencesKey("REVIEW_STATE")
        val QUIZ_CNT_KEY = intPreferencesKey("QUIZ_CNT")

        val BUY_ITEM_KEY = booleanPreferencesKey("BUY_ITEM")
    }

    val buyItemFlow = dataStore.data.map { it[BUY_ITEM_KEY] }

}
