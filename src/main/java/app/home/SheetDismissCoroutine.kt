/*
 * Emits false to the view model, hides the sheet and resets the sheet-shown flag. Only when
 * shouldExpand is true does it go on to clear the logout flag, record the current time and start
 * the lock-screen service.
 */
package app.home

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import app.prefs.LockscreenSettingsStore
import app.reminder.ReminderHelper
import com.melsanix.voca.inapp.home.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun SheetDismissCoroutine(viewModel: HomeViewModel,sheetState: ModalBottomSheetState, actions: LockscreenSettingsStore,shouldExpand:Boolean, context: Context,scope: CoroutineScope){
    viewModel.eventChannel.emit(false) // 이벤트 전송
    sheetState.hide()

    actions.setBottomSheetShown(false)
    // When shouldExpand is false, the function stops here, after the event, the hide and the flag
    // reset.
    if (!shouldExpand){
        return
    }
    actions.setLogout(false)

    delay(300L)


    viewModel.logCurrentTime()


    // Any exception thrown while starting the service is caught and discarded.
    runCatching {
        ReminderHelper.runLockScreenService(context, scope, true)
    }
}
