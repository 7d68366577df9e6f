/*
 * Starts the lock screen service. When isEnabled is true it clears the logout flag first.
 * Otherwise it reads the stored disable flag once and starts the service only if that flag is
 * exactly false, so a null flag does not start it.
 */
package app.reminder

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.first
import com.melsanix.voca.service.LockScreenService
import app.prefs.LockscreenSettingsStore

suspend fun LockScreenStarter(
    isEnabled: Boolean?,
    store: LockscreenSettingsStore,
    context: Context
) {
    if (isEnabled == true) {
        store.setLogout(false)
        context.startForegroundService(Intent(context, LockScreenService::class.java))
    } else {
        val disabled = store.disableFlow.first()
        if (disabled == false) {
            context.startForegroundService(Intent(context, LockScreenService::class.java))
        }
    }
}
