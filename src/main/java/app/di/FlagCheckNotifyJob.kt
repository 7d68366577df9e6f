/*
 * Reads the lockscreen settings' bottom-sheet flag once and, only when it is true, emits true on
 * the home view model's event channel.
 */
package app.di

import kotlinx.coroutines.flow.first
import com.melsanix.voca.inapp.MainActivity
import com.melsanix.voca.inapp.home.home.HomeViewModel
import app.prefs.LockscreenOffTimeStore
import app.prefs.LockscreenSettingsStore

class FlagCheckNotifyJob(
    val activity: MainActivity,
    val viewModel: HomeViewModel,
) {
    suspend fun run() {
        // 1) read the flag
        val context = activity.applicationContext
        val store = LockscreenSettingsStore(LockscreenOffTimeStore.getLockscreenOffTimeManager2(context))
        // first() suspends until the flow yields a value and takes just that one; a null or false
        // flag emits nothing.
        val flag = store.bottomSheetFlow.first() as Boolean?
        // 2) if true, send the event to HomeViewModel
        if (flag == true) {
            viewModel.eventChannel.emit(true)
        }
    }
}
