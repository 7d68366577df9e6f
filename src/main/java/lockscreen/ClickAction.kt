package lockscreen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import app.prefs.LockscreenOffTimeStore
import app.prefs.LockscreenSettingsStore
import com.melsanix.voca.lockscreen.LockScreenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Screen-off receiver of the lock-screen service: on ACTION_SCREEN_OFF it runs [ExpiryChecker],
 * which shows [LockScreenActivity] unless the lock screen is switched off until a later time.
 */
class ClickAction : BroadcastReceiver() {
    // The latest call state reported by the call-state listeners; the lock screen is not shown
    // during a call.
    var callState: Int
        get() = currentCallState
        set(value) {
            currentCallState = value
        }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_SCREEN_OFF) return
        val settings = LockscreenSettingsStore(LockscreenOffTimeStore.getLockscreenOffTimeManager2(context))
        val result = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                ExpiryChecker(context, settings, this@ClickAction).run()
            } finally {
                result.finish()
            }
        }
    }

    fun launchLockScreen(context: Context?) {
        if (context == null || callState != TelephonyManager.CALL_STATE_IDLE) return
        context.startActivity(
            Intent(context, LockScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    companion object {
        @Volatile
        var currentCallState: Int = TelephonyManager.CALL_STATE_IDLE
    }
}
