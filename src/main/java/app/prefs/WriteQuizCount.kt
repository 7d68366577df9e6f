package app.prefs

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Edit block that stores [count] as the lock screen's quiz count (QUIZ_CNT of [ReviewStateStore]).
 */
class WriteQuizCount(private val count: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[ReviewStateStore.QUIZ_CNT_KEY] = count
    }
}
