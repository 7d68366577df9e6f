/*
 * Packs many small UI callbacks into one no-argument function object. The integer kind picks a
 * branch, and target and extra carry that branch's inputs, cast to the types the branch expects.
 * invoke checks the kind's range and hands off to dispatch, which does the chosen work: throttled
 * clicks, navigation, coroutine launches, activity-result launches, a clipboard copy or
 * text-to-speech. Callers must pair each kind with objects of the matching types, because a
 * mismatch only shows up as a ClassCastException when the lambda runs.
 */
package app.ui.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.flow.collect.TtsManager
import app.fortune.FortuneStarResetCoroutine
import app.fortune.MoneyBagFetchJob
import app.fortune.BenefitNavigationOptions
import app.home.alarm.HomeInfoCoroutine
import app.reminder.ReminderHelper
import app.lanrerix.ui.loadData
import app.lockscreen.HideAfterDelayCoroutine
import app.prefs.CashPreferences
import app.prefs.HomeMessageVisibilityStore
import com.melsanix.data.study.WordItem
import com.melsanix.voca.inapp.benefit.BenefitViewModel
import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import com.melsanix.voca.inapp.home.home.HomeViewModel
import coupon.ui.ClearPreferencesCoroutine
import lockscreen.ui.PreferenceResetSuspend
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Null is accepted only where a branch casts to a nullable type: the NavController in kind 2, the
 * spelling in kind 9 and the word in kind 10.
 */
class DispatchLambda(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?
) : Function0<Any?> {

    /**
     * Builds kind 15, which clears the flag and then calls onDone.
     */
    constructor(state: MutableState<Boolean>, onDone: () -> Unit) : this(15, state, onDone)

    override fun invoke(): Any? {
        // Kinds 0 through 17 run dispatch and return Unit. Any other kind, including a negative
        // one, throws before dispatch is reached.
        return when (kind) {
            in 0..17 -> {
                dispatch()
                Unit
            }
            // Kinds 18 and up were kotlinx.serialization and coroutine internals merged into this
            // class; no caller builds them and the libraries serve their work.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    private fun dispatch() {
        when (kind) {
            0 -> {
                val action = target as BenefitAction
                val event: () -> Unit = { (extra as () -> Unit).invoke() }
                // Ignore clicks that follow the previous one within 500 ms
                if (System.currentTimeMillis() - action.lastEventTime >= 500L) {
                    event()
                }
                // The time is stamped on every call. After a click that fires at 0 ms, clicks at
                // 400 ms and 800 ms are both skipped, since each one is measured from the click
                // just before it.
                action.lastEventTime = System.currentTimeMillis()
            }
            1 -> {
                (extra as MutableState<Boolean>).value = false
                (target as BenefitViewModel).navigate("FortuneStarNewUserPage")
            }
            2 -> {
                val vm = target as FortuneStarViewModel
                // launch does not wait for the reset, so the navigation below runs straight away
                // and is skipped when no NavController was passed.
                vm.viewModelScope.launch(block = FortuneStarResetCoroutine(vm))
                val nav = extra as NavController?
                nav?.navigate("FortuneStarOldUserPage/false", BenefitNavigationOptions)
            }
            3 -> {
                val vm = target as FortuneStarViewModel
                // The text is read once here, so the job sees the value from the moment of the
                // click, not later edits.
                val time = (extra as MutableState<String>).value
                vm.viewModelScope.launch { MoneyBagFetchJob(vm, time).run() }
            }
            // Kinds 4, 5, 11, 13 and 14 launch in the scope the caller supplies, so their work is
            // cancelled along with that scope.
            4 -> (target as CoroutineScope).launch {
                HomeInfoCoroutine(extra as HomeViewModel)
            }
            5 -> (target as CoroutineScope).launch {
                ClearPreferencesCoroutine(extra as HomeMessageVisibilityStore).clear()
            }
            6 -> {
                val uidState = target as State<String?>
                val token = uidState.value
                if (token != null) {
                    val viewModel = extra as HomeViewModel
                    viewModel.readAllAlarms(token)
                }
            }
            // Kinds 7 and 12 only start the request; the result comes back through the launcher's
            // own callback.
            7 -> (target as ManagedActivityResultLauncher<Intent, *>).launch(extra as Intent)
            8 -> {
                val context = target as Context
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                // Nothing is copied and no message is shown while the value is null.
                val code = (extra as State<String?>).value ?: return
                val clip = ClipData.newPlainText("code", code)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "추천인 코드가 복사되었습니다.", Toast.LENGTH_SHORT).show()
            }
            9 -> {
                val spelling = target as String?
                if (spelling != null) {
                    val activeState = extra as MutableState<Number>
                    // toInt narrows the number, so a stored value of 1.7 is passed as 1.
                    TtsManager.speak(spelling, activeState.value.toInt())
                }
            }
            10 -> {
                val activeState = extra as MutableState<Number>
                val current: Int? = activeState.value.toInt()
                // A null word, word field or tts text becomes an empty string, and speak is still
                // called.
                TtsManager.speak((target as WordItem?)?.word?.tts ?: "", current)
            }
            11 -> (target as CoroutineScope).launch {
                loadData(extra as Context)
            }
            12 -> (target as ManagedActivityResultLauncher<Array<String>, *>).launch(extra as Array<String>)
            13 -> (target as CoroutineScope).launch {
                PreferenceResetSuspend(extra as CashPreferences)
            }
            14 -> (target as CoroutineScope).launch {
                HideAfterDelayCoroutine(extra as MutableState<Boolean>)
            }
            // The flag is cleared first, so the callback already sees it as false.
            15 -> {
                (target as MutableState<Boolean>).value = false
                (extra as () -> Unit).invoke()
            }
            16 -> {
                if ((target as MutableInteractionSource).interactions !is PressInteraction) {
                    (extra as () -> Unit).invoke()
                }
            }
            else -> {
                // Kind 17 passes the range check in invoke but matches no branch, so it ends here.
                throw NullPointerException()
            }
        }
    }

}
