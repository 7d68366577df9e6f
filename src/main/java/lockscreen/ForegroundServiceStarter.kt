package lockscreen

import kotlinx.coroutines.flow.first
import android.content.Context
import android.content.Intent
import app.prefs.LockscreenSettingsStore
import com.melsanix.voca.service.LockScreenService

class ForegroundServiceStarter(private val context: Context, private val manager: LockscreenSettingsStore)  {
    suspend fun start() {

        // A null flag and true both skip the start. Only a stored false starts the service.
        val boolean = manager.logoutPref.first() as Boolean?

        // Start the service only when the stored flag is explicitly false
        if (boolean == false) {
            // Any failure, including a refused background foreground-service start, is swallowed
            // and not retried.
            try {
                manager.setLogoutPref(false)
                val intent = Intent(context, LockScreenService::class.java)
                context.startForegroundService(intent)
            } catch (_: Throwable) {
            }
        }
    }

}
