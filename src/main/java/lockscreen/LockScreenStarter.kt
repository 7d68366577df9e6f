package lockscreen

import android.content.Context
import android.content.Intent
import app.prefs.LockscreenSettingsStore
import com.facebook.applinks.b_2
import com.melsanix.voca.service.LockScreenService

class LockScreenStarter(
    private val context: Context,
    private val settings: LockscreenSettingsStore
) {
    suspend fun run() {
        val isDisabled = b_2.x(settings.disableFlow)
        val isLogout = b_2.x(settings.logoutFlow)

        // The service starts only when both flags read false; any other value leaves it stopped.
        if (isDisabled == false && isLogout == false) {
            context.startForegroundService(Intent(context, LockScreenService::class.java))
        }
    }
}
