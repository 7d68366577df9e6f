/*
 * Clears the disabled flag in the lockscreen settings store; when invoked as a suspend function of
 * a CoroutineScope, it ignores the scope.
 */
package lockscreen

import app.prefs.LockscreenSettingsStore
import kotlinx.coroutines.CoroutineScope

class LockScreenCheckJob (private val manager: LockscreenSettingsStore) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(){
        manager.setDisabled(false)
    }
}
