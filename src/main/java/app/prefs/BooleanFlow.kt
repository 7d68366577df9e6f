package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The value of one setting in a store's preferences, chosen by [kind]; emits null while the
 * setting has never been written.
 */
class BooleanFlow(
    private val source: Flow<Preferences>,
    private val kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val key: Preferences.Key<*> = when (kind) {
            3 -> ApiStateRepository.API_STATE_DATE
            4 -> ApiStateRepository.API_STATE_HOUR
            10 -> WordPositionStore.WORD_POSITION_KEY
            11 -> NotificationFlagStore.isNewsKey
            12 -> NotificationFlagStore.isEventKey
            13 -> NotificationFlagStore.isQuizKey
            14 -> ReviewStateStore.REVIEW_STATE_KEY
            15 -> ReviewStateStore.QUIZ_CNT_KEY
            16 -> ReviewStateStore.BUY_ITEM_KEY
            17 -> RouteRepository.ROUTE_TYPE
            18 -> RouteRepository.ROUTE_DATA
            19 -> StudySettingsStore.STUDY_BOX_MEAN_VISIBLE_KEY
            20 -> StudySettingsStore.TTS_SPEED_STATE_KEY
            21 -> StudySettingsStore.SOUND_SETTING_STATE_KEY
            22 -> StudySettingsStore.VIBRATE_SETTING_STATE_KEY
            23 -> StudySettingsStore.QUIZ_BOX_COLOR_STATE_KEY
            24 -> StudySettingsStore.STUDY_NOTE_MODE_STATE_KEY
            else -> StudySettingsStore.BACKGROUND_IMAGE_KEY
        }
        source.collect { preferences -> collector.emit(preferences[key]) }
    }
}
