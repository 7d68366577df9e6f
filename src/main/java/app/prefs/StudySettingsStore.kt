package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.byteArrayPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * Key strings below are the names saved on disk; renaming one drops values already stored under
 * it.
 */
class StudySettingsStore(private val dataStore: DataStore<Preferences>) {

    companion object {
        val STUDY_BOX_MEAN_VISIBLE_KEY = booleanPreferencesKey("STUDY_BOX_MEAN_VISIBLE")
        val TTS_SPEED_STATE_KEY = floatPreferencesKey("TTS_SPEED_STATE")
        val SOUND_SETTING_STATE_KEY = booleanPreferencesKey("SOUND_SETTING_STATE")
        val VIBRATE_SETTING_STATE_KEY = booleanPreferencesKey("VIBRATE_SETTING_STATE")

        val QUIZ_BOX_COLOR_STATE_KEY = intPreferencesKey("QUIZ_BOX_COLOR_STATE")
        val STUDY_NOTE_MODE_STATE_KEY = intPreferencesKey("STUDY_NOTE_MODE_STATE")
        val BACKGROUND_IMAGE_KEY = byteArrayPreferencesKey("BACKGROUND_IMAGE")
    }

    val studyBoxMeanVisibleFlow = BooleanFlow(dataStore.data, 19)

    val ttsSpeedFlow = BooleanFlow(dataStore.data, 20)
    val soundSettingFlow = BooleanFlow(dataStore.data, 21)
    val vibrateSettingFlow = BooleanFlow(dataStore.data, 22)

    val quizBoxColorFlow = BooleanFlow(dataStore.data, 23)
    val lanreRixModeFlow = BooleanFlow(dataStore.data, 24)
    val backgroundImageFlow = BooleanFlow(dataStore.data, 25)

    /**
     * The speed is stored as given, with no range check; edit applies the write atomically, so
     * concurrent calls keep whichever commits last.
     */
    suspend fun setTtsSpeed(setting: Float) {
        dataStore.edit { preferences ->
            preferences[TTS_SPEED_STATE_KEY] = setting
        }
    }
}
