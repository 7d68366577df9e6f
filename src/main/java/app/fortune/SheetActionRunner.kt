/*
 * Runs one home or setting sheet action chosen by caseId from 1, 2, 3, 4, 5, 8 or 10, casting
 * first, second and third to what that case needs; other ids do nothing. Most cases start a job in
 * a CoroutineScope taken from first or second. Cases 5 and 10 may instead pop the NavController
 * back stack, and a null NavController then does nothing.
 */
package app.fortune

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.home.HomeNavigationJob
import app.home.ReviewSheetJob
import app.lanrerix.ui.ReadyFlagCoroutine
import app.sheet.BottomSheetHide
import app.fortune.BottomSheetShowJob
import com.melsanix.voca.inapp.home.home.HomeViewModel
import com.melsanix.voca.inapp.home.setting.BottomSheetHideJob
import com.melsanix.voca.inapp.home.setting.isSheetVisible
import app.prefs.ReviewStateStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Launches the home and setting sheet jobs (show, hide, review, navigation, ready flag, back), picked by caseId as in ActionRunner.
 */
class SheetActionRunner(private val caseId: Int, private val first: Any?, private val second: Any?, private val third: Any?) : Function0<Any> {
    override fun invoke(): Any {
        when (caseId) {
            1 -> {
                first as kotlinx.coroutines.CoroutineScope
                second as HomeViewModel
                third as NavController
                first.launch(block = HomeNavigationJob(second, third, null))
            }

            2 -> {
                first as kotlinx.coroutines.CoroutineScope
                second as ReviewStateStore
                third as ModalBottomSheetState
                first.launch(block = ReviewSheetJob(second, third, null))
            }

            // Hides the sheet only when isSheetVisible reports true for the Boolean state in
            // second; otherwise nothing happens.
            3 -> {
                second as MutableState<Boolean>
                if (isSheetVisible((second))) {
                    first as kotlinx.coroutines.CoroutineScope
                    third as ModalBottomSheetState
                    first.launch(block = BottomSheetHideJob(third, null))
                }
            }

            4 -> {
                first as kotlinx.coroutines.CoroutineScope
                second as ModalBottomSheetState
                third as () -> Unit
                first.launch(block = BottomSheetShowJob(second, third, null))

            }

            // A visible sheet is hidden instead of going back; only when the sheet is hidden is
            // the back stack popped.
            5 -> {
                if ((first as ModalBottomSheetState).isVisible) {
                    second as kotlinx.coroutines.CoroutineScope
                    second.launch(block = BottomSheetHide(first, null))
                } else {
                    (third as NavController?)?.popBackStack();
                }
            }
            8 -> {
                first as kotlinx.coroutines.CoroutineScope
                third as Context
                // The argument order differs from the fields: the context comes from third and the
                // Boolean state from second.
                first.launch(block = ReadyFlagCoroutine(third, second as MutableState<Boolean>, null))

            }

            10 -> {
                // When first equals this fixed text, the back stack is popped at once. Otherwise,
                // second's c value decides between launching a job in its a scope and popping.
                if (first as String? != "\ub611\ub611\ub8f0\ub81b") {
                    if ((second as c2.u_2).c.value as Boolean) {
                        ((second as c2.u_2).a).launch(block = c2.t_2(second, null))
                    } else {
                        (third as NavController?)?.popBackStack();
                    }
                } else {
                    (third as NavController?)?.popBackStack();
                }

            }

        }
        return Unit
    }
}
