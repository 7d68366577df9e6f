/*
 * Turns a lock-screen card tap into a logged event plus a coroutine job. The caseId picks which
 * card type first is cast to and which job is launched. In every case second must be a
 * CoroutineScope and third a LockscreenViewModel.
 */
package app.fortune

import com.melsanix.voca.lockscreen.QuizCard
import app.card.SentenceCard
import app.card.WordCard
import app.common.cardClickEvent
import app.events.EventLogger
import app.lanrerix.ui.LockscreenToggleEffect
import app.lockscreen.QuizCardClickJob
import app.lockscreen.WordCardClickJob
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Logs a lock-screen card click (quiz, word or sentence card) and launches its job, picked by caseId as in ActionRunner.
 */
class CardClickActions(private val caseId: Int, private val first: Any?, private val second: Any?, private val third: Any?) : Function0<Any> {
    override fun invoke(): Any {
        // Any caseId other than 6, 7 or 9 matches no branch, so nothing is logged and the call
        // just returns Unit. An argument of the wrong type fails with a ClassCastException.
        when (caseId) {
            6 -> {
                // The click is logged synchronously, before the job is launched.
                EventLogger.log(cardClickEvent((first as QuizCard).category, first.label))
                second as kotlinx.coroutines.CoroutineScope
                third as LockscreenViewModel
                second.launch(block = QuizCardClickJob(third, null))
            }
            7 -> {
                EventLogger.log(cardClickEvent((first as WordCard).category, first.label))
                second as kotlinx.coroutines.CoroutineScope
                third as LockscreenViewModel
                second.launch(block = WordCardClickJob(third, null))
            }
            9 -> {
                EventLogger.log(cardClickEvent((first as SentenceCard).category, first.label))
                second as kotlinx.coroutines.CoroutineScope
                third as LockscreenViewModel
                // Case 9 launches LockscreenToggleEffect, where cases 6 and 7 launch their card's
                // click job.
                second.launch(block = LockscreenToggleEffect(third, null))
            }

        }
        return Unit
    }
}
