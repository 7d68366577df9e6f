package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/**
 * Edit block run after bonus points were claimed for an ad: stores the ad's display type as the
 * double-point-accumulate ad state.
 */
class AdWatchedTransform(
    private val displayType: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AdVisibilityStore.doubleAccumulateAdVisibleKey] = displayType
    }
}
