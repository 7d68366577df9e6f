package prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.prefs.AdVisibilityStore
import kotlin.coroutines.Continuation

/** Edit block: the last-chance ad was watched for the quiz of daily queue index [quizIdx] (LAST_CHANCE_AD_VISIBLE_STATE). */
class SetIntVisibilityAction(
    private val quizIdx: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AdVisibilityStore.lastChanceAdVisibleKey] = quizIdx
    }
}
