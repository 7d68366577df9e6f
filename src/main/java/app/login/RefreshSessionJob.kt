/*
 * Suspending job that turns auto-play off in the lockscreen settings store.
 */
package app.login

import app.prefs.LockscreenSettingsStore

class RefreshSessionJob(
    private val repository: LockscreenSettingsStore,
) {
    suspend fun run() {
        repository.setAutoPlay(false)
    }
}
