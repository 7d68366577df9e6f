package app.nav

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * A background service of the app that the splash screen stops, if it runs, before it routes the
 * user.
 */
class AgentService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
