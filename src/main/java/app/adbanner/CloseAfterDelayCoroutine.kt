/*
 * Closes the ad banner activity when the ad fails. A load failure closes it at once. A display
 * failure closes it only if the state is still the same after a 7 second wait, so a recovery
 * within that time keeps the dialog open. Each close reports code 400 with the intent before
 * finishing the activity.
 */
package app.adbanner

import android.content.Intent
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import bitflags.AdDisplayFailed
import bitflags.AdLoadStateFailed
import bitflags.FlagSet2
import com.melsanix.voca.ui.ad.dialog.AdBannerDialogActivity

class CloseAfterDelayCoroutine(
    private val onClose: (Int, Intent) -> Unit,
    private val intent: Intent,
    private val activity: AdBannerDialogActivity,
    private val adState: MutableState<FlagSet2>,
    private val closeState: MutableState<Boolean>,
    private val visibilityState: MutableState<Boolean>,
) {
    /**
     * Must run in a coroutine; delay is cancellable, so cancelling the caller's scope during the
     * wait skips the close.
     */
    suspend fun invokeSuspend() {
        if (adState.value == AdLoadStateFailed) {
            onClose.invoke(400, intent)
            activity.finish()
            return
        }
        if (adState.value == AdDisplayFailed) {
            // 7초 후에도 같은 상태이면 닫는다
            delay(7000L)
            if (adState.value == AdDisplayFailed) {
                closeState.value = false
                visibilityState.value = false
                onClose.invoke(400, intent)
                activity.finish()
            }
        }
    }
}
