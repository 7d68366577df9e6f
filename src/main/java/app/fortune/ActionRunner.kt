/*
 * Runs one of three parameterless actions chosen by caseId, with the untyped slots first, second
 * and third cast to whatever that case needs. Case 7 speaks a bookmarked word, case 14 starts a
 * drawer coroutine and returns its Job, and case 15 logs an analytics click and then hands a
 * state's current value to a callback. Any other caseId does nothing and returns Unit.
 */
package app.fortune

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.voca.lockscreen.DrawerSwipeState
import com.melsanix.voca.lockscreen.OpenDrawerCoroutine2
import app.prefs.HomeMessageVisibilityStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.flow.collect.TtsManager
import app.study.serializers.BookmarkWord

class ActionRunner(private val caseId: Int, private val first: Any?, private val second: Any?, private val third: Any?) : Function0<Any> {

    /**
     * Parameters arrive out of slot order: firstValue fills first, secondState fills second, and
     * thirdState fills third.
     */
    constructor(secondState: MutableState<*>, thirdState: MutableState<*>, firstValue: Any?, caseId: Int) : this(caseId, firstValue, secondState, thirdState)

    /**
     * Unlike the other constructor, the third slot takes a plain value, such as the callback that
     * case 15 invokes.
     */
    constructor(firstValue: Any?, thirdValue: Any?, secondState: MutableState<*>, caseId: Int) : this(caseId, firstValue, secondState, thirdValue)

    override fun invoke(): Any {
        when (caseId) {

            7 -> {
                // The word list's speaker: reads the word aloud under the id its speaking state watches.
                TtsManager.speak((first as BookmarkWord).tts, first.wordIdx)
            }
            14 -> {
                // Only this case returns something other than Unit: it returns the Job that launch
                // produces.
                return (first as kotlinx.coroutines.CoroutineScope).launch(block = OpenDrawerCoroutine2(second as DrawerSwipeState, third as HomeMessageVisibilityStore))
            }
            15 -> {
                (FirebaseAnalytics.getInstance(first as Context)).logEvent("click_lk_quizcarview_bm_off", bundleOf())
                (third as ((Any?) -> Unit)).invoke((second as MutableState<*>).value)
            }
        }
        return Unit
    }
}
