/*
 * Turns auto-play off in the lockscreen settings store when run.
 */
package app.login

import app.prefs.LockscreenSettingsStore

class RefreshCoroutine(
    private val helper: LockscreenSettingsStore
) {
    suspend fun run() {
        helper.setAutoPlay(false)
    }
}
