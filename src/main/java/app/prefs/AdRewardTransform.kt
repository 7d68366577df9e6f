package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/** Edit block run after the daily reward was claimed: stores the review-point ad state. */
class AdRewardTransform(
    private val visible: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AdVisibilityStore.reviewAccumulateAdVisibleKey] = visible
    }
}
