package lockscreen

import kotlinx.coroutines.flow.first
import android.content.Context
import app.prefs.LockscreenSettingsStore
import app.prefs.getLockscreenOffTimeManager2
import kotlinx.coroutines.flow.map
import java.util.Calendar
import java.util.Date

class ExpiryChecker(
    private val context: Context?,
    private val settings: LockscreenSettingsStore?,
    private val prefsHolder: ClickAction,
) {

    suspend fun run() {
        // A null context or null data counts as unused, which launches the lock screen at once.
        val isUsed = context?.getLockscreenOffTimeManager2()?.data?.map {
            it.isUsed
        }?.let { it.first() } ?: false

        if (!isUsed) {
            try {
                prefsHolder.launchLockScreen(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }

        // context is non-null here because isUsed can only be true when it was.
        val data = context!!.getLockscreenOffTimeManager2().data
        val finalTimeFlow = data.map { it.finalTime }

        val calendar = Calendar.getInstance()
        calendar.time = Date()

        val currentTime = calendar.time.time

        val finalTime = finalTimeFlow.first()

        // Times are epoch milliseconds. An exception from this launch is not caught.
        if (currentTime > finalTime) {
            settings?.setLogout(false)
            prefsHolder.launchLockScreen(context)
        }
    }
}
