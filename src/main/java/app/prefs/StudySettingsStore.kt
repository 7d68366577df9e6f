/*
 * Reads and writes study display and feedback settings in a caller-supplied Preferences DataStore.
 * Each typed key in the companion object maps to one flow, which emits the stored value or null if
 * it was never set. Only the TTS speed can be written from here.
 */
package app.prefs

import kotlinx.coroutines.flow.map
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey

class StudySettingsStore(val dataStore: DataStore<Preferences>) {

    companion object {
        val STUDY_BOX_MEAN_VISIBLE_KEY = booleanPreferencesKey("STUDY_BOX_MEAN_VISIBLE")
        val TTS_SPEED_STATE_KEY = floatPreferencesKey("TTS_SPEED_STATE")
        val SOUND_SETTING_STATE_KEY = booleanPreferencesKey("SOUND_SETTING_STATE")
        val VIBRATE_SETTING_STATE_KEY = booleanPreferencesKey("VIBRATE_SETTING_STATE")

        @JvmField val QUIZ_BOX_COLOR_STATE_KEY = intPreferencesKey("QUIZ_BOX_COLOR_STATE")
        val STUDY_NOTE_MODE_STATE_KEY = intPreferencesKey("STUDY_NOTE_MODE_STATE")
        @JvmField val BACKGROUND_IMAGE_KEY = stringPreferencesKey("BACKGROUND_IMAGE")
    }

    /**
     * Each flow below re-emits whenever any key in the store changes, not only its own key.
     */
    val studyBoxMeanVisibleFlow = dataStore.data.map { it[STUDY_BOX_MEAN_VISIBLE_KEY] }

    val ttsSpeedFlow = dataStore.data.map { it[TTS_SPEED_STATE_KEY] }
    val soundSettingFlow = dataStore.data.map { it[SOUND_SETTING_STATE_KEY] }
    val vibrateSettingFlow = dataStore.data.map { it[VIBRATE_SETTING_STATE_KEY] }

    val quizBoxColorFlow = dataStore.data.map { it[QUIZ_BOX_COLOR_STATE_KEY] }
    /**
     * lanreRixModeFlow reads the STUDY_NOTE_MODE_STATE integer.
     */
    val lanreRixModeFlow = dataStore.data.map { it[STUDY_NOTE_MODE_STATE_KEY] }
    val backgroundImageFlow = dataStore.data.map { it[BACKGROUND_IMAGE_KEY] }

    /**
     * Stores the speed without a range check; whatever Float is given, including negative values,
     * is saved unchanged.
     */
    suspend fun setTtsSpeed(setting: Float) {
        dataStore.edit { preferences ->
            preferences[TTS_SPEED_STATE_KEY] = setting
        }
    }
}
