package lockscreen

import kotlinx.coroutines.flow.first
import android.content.Context
import android.content.Intent
import app.prefs.LockscreenSettingsStore
import com.melsanix.voca.service.LockScreenService

class LockScreenStarter(
    private val context: Context,
    private val settings: LockscreenSettingsStore
) {
    suspend fun run() {
        val isDisabled = settings.disableFlow.first()
        val isLogout = settings.logoutFlow.first()

        // The service starts only when both flags read false; any other value leaves it stopped.
        if (isDisabled == false && isLogout == false) {
            context.startForegroundService(Intent(context, LockScreenService::class.java))
        }
    }
}
