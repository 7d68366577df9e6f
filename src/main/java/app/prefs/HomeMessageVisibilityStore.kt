/*
 * Stores on/off flags for home screen messages and boxes plus one badge time, exposing each as a
 * Flow over the injected store. Boolean flows read as true until a flag is written, and the set
 * methods here write false, so a message stays shown until its setter runs. Keys are public static
 * fields, apart from the progress flag, so other code can edit the same entries.
 */
package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.map

class HomeMessageVisibilityStore(val dataStore: DataStore<Preferences>) {

    companion object {
        @JvmField val lockscreenRightKey = booleanPreferencesKey("LOCKSCREEN_RIGHT")

        @JvmField val lockscreenAutoPlayKey = booleanPreferencesKey("LOCKSCREEN_AUTO_PLAY")

        @JvmField val couponEventBoxKey = booleanPreferencesKey("COUPON_EVENT_BOX")

        @JvmField val lanreRixTypeBoxKey = booleanPreferencesKey("STUDY_NOTE_TYPE_BOX")

        @JvmField val studyBoxMeanVisibleKey = booleanPreferencesKey("STUDY_BOX_MEAN_VISIBLE")

        /**
         * Private, so callers reach it only through progressMessageKey().
         */
        private val progressMessageVisibleKey = booleanPreferencesKey("PROGRESS_MESSAGE_VISIBLE")

        @JvmField val reviewQuizMessageVisibleKey =
            booleanPreferencesKey("REVIEW_QUIZ_MESSAGE_VISIBLE")

        @JvmField val horoscopeMessageVisibleKey =
            booleanPreferencesKey("HOROSCOPE_MESSAGE_VISIBLE")

        @JvmField val benefitMessageVisibleKey =
            booleanPreferencesKey("BENEFIT_MESSAGE_VISIBLE")

        @JvmField val benefitBadgeTimeKey = intPreferencesKey("BENEFIT_BADGE_TIME")

        /** [progressMessageVisibleKey] for the Java edit block that writes it ([SetBooleanSettingQ]). */
        @JvmStatic fun progressMessageKey() = progressMessageVisibleKey
    }

    /**
     * Each flow re-runs its map on every change to any key in the store, so it can emit the same
     * value again when an unrelated flag changes.
     */
    val lockscreenRightFlow =
        dataStore.data.map { it[lockscreenRightKey] ?: true }

    val lockscreenAutoPlayFlow =
        dataStore.data.map { it[lockscreenAutoPlayKey] ?: true }

    val couponEventFlow =
        dataStore.data.map { it[couponEventBoxKey] ?: true }

    val lanreRixTypeFlow =
        dataStore.data.map { it[lanreRixTypeBoxKey] ?: true }

    val progressMessageFlow =
        dataStore.data.map { it[progressMessageVisibleKey] ?: true }

    val reviewQuizMessageFlow =
        dataStore.data.map { it[reviewQuizMessageVisibleKey] ?: true }

    val horoscopeMessageFlow =
        dataStore.data.map { it[horoscopeMessageVisibleKey] ?: true }

    val benefitMessageFlow =
        dataStore.data.map { it[benefitMessageVisibleKey] ?: true }

    val studyBoxMeanFlow =
        dataStore.data.map { it[studyBoxMeanVisibleKey] ?: true }

    /**
     * Emits null until a badge time is stored; no default is applied here.
     */
    val benefitBadgeTimeFlow =
        dataStore.data.map { it[benefitBadgeTimeKey] }

    /**
     * Writes false, so lockscreenRightFlow emits false from then on; nothing in this class writes
     * true back to this key.
     */
    suspend fun setLockscreenRightVisible() {
        dataStore.edit { it[lockscreenRightKey] = false }
    }

    suspend fun setStudyBoxMeanVisible() {
        dataStore.edit { it[studyBoxMeanVisibleKey] = false }
    }

    suspend fun setBenefitMessageVisible() {
        dataStore.edit { it[benefitMessageVisibleKey] = false }
    }

    /** Stores [visible] for the review quiz's banner; reviewQuizMessageFlow emits it afterwards. */
    suspend fun setReviewQuizMessageShown(visible: Boolean) {
        dataStore.edit { it[reviewQuizMessageVisibleKey] = visible }
    }
}
