package app.prefs

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Edit block that stores whether today's word card shows its meaning
 * (STUDY_BOX_MEAN_VISIBLE of [StudySettingsStore]).
 */
class WriteStudySettingPref(private val visible: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[StudySettingsStore.STUDY_BOX_MEAN_VISIBLE_KEY] = visible
    }
}
