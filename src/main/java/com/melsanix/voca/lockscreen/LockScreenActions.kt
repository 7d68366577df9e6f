/*
 * Serves as a one-argument callback whose meaning depends on caseId. Case 0 reads an IntOffset out
 * of the shared state, and every other case tags a click builder with a name derived from that
 * same state.
 */
package com.melsanix.voca.lockscreen

import app.analytics.ClickActionsBuilder
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.melsanix.data.study.Quiz
import app.reminder.ReminderHelper
import app.share.AnalyticsLogger

// Case 0 returns the offset held by the state; other cases name the lock-screen click for analytics.
class LockScreenActions(
    private val caseId: Int,
    private val quizState: State<*>
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        if (caseId == 0){
            // The argument must be a Density here, and the stored state value must be an
            // IntOffset; any other type throws ClassCastException.
            return offset(arg as Density);
        }
        else{
            onClickLockScreen(arg as ClickActionsBuilder);
            return kotlin.Unit;
        }
    }

    private fun offset(density: Density): IntOffset {
        return quizState.value as IntOffset;
    }

    fun onClickLockScreen(b: ClickActionsBuilder) {
        when (this.caseId) {
            1 -> {
                val doublePoint: Int;
                val quiz =  (quizState as State<Quiz?>).value;
                // A null quiz or a null count both give 0, so a count of 3 yields the click name
                // doublepoint_3.
                doublePoint = (if (quiz != null) ReminderHelper.run { quiz.quizCountOrDefault() } else null) ?: 0;
                AnalyticsLogger.setClickName(b, "doublepoint_"+doublePoint);
            }
           else ->{
               // A list of exactly two items gives nextbtn_quiz02; any other size, including an
               // empty list, gives nextbtn_quiz01.
               AnalyticsLogger.setClickName(b, if ((quizState.value as List<*>).size != 2) "nextbtn_quiz01" else "nextbtn_quiz02");
           }
        }
    }
}
