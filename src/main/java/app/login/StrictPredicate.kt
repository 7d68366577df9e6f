package app.login

import app.prefs.LockscreenSettingsStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run on every answer to a Kakao login: switches lock screen autoplay off through
 * [RefreshSessionJob], as the Google login does.
 */
class StrictPredicate(
    private val repository: LockscreenSettingsStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RefreshSessionJob(repository).run()
    }
}
