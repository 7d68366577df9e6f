/*
 * Runs one of three lock-screen actions chosen by caseId, casting first, second and third to what
 * that case needs. Any other caseId does nothing, and every case returns Unit.
 */
package app.fortune

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.melsanix.voca.lockscreen.DrawerRefreshCoroutine
import com.melsanix.voca.lockscreen.DrawerSwipeState
import com.melsanix.voca.lockscreen.HideBottomSheetSuspend
import com.melsanix.voca.lockscreen.LockscreenStartupCoroutine
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.lockscreen.ResetPreferenceEffect
import app.prefs.UserRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Lock-screen start-up, drawer/sheet closing and preference reset launches, picked by caseId as in ActionRunner.
 */
class LockscreenDrawerActions(private val caseId: Int, private val first: Any?, private val second: Any?, private val third: Any?) : Function0<Any> {
    override fun invoke(): Any {
        when (caseId) {
            12 -> {
                first as kotlinx.coroutines.CoroutineScope
                second as LockscreenViewModel
                third as UserRepository
                // The view model and repository go to the start-up coroutine, which runs in the
                // scope passed as first.
                first.launch(block = LockscreenStartupCoroutine(second, third, null))
            }

            // An open drawer is refreshed first. The sheet is hidden only when the drawer is
            // closed and the sheet is visible. runCatching drops any exception from the checks or
            // launches.
            13 -> {
                first as DrawerSwipeState
                second as kotlinx.coroutines.CoroutineScope
                third as ModalBottomSheetState
                runCatching {
                    if (first.isOpen()) {
                        second.launch(block = DrawerRefreshCoroutine(first, null))
                    } else if ((third).isVisible) {
                        second.launch(block = HideBottomSheetSuspend(third, null))
                    }
                }
            }
            // The Boolean state in second is cleared at once, before the reset coroutine is
            // started on third.
            16 -> {
                (second as MutableState<Boolean>).value = false
                first as kotlinx.coroutines.CoroutineScope
                third as MutableState<*>
                first.launch(block = ResetPreferenceEffect(third, null))
            }

        }
        return Unit
    }
}
