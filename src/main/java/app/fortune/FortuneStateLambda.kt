/*
 * Acts as a no-argument callback whose result is chosen by variant, and every variant reads the
 * same State. Variants 0 and 1 wrap a value derived from the state in a new MutableState. Variants
 * 2 to 4 send a text-to-speech request built from the current quiz and return Unit. Variant 5
 * reads a reward value, and any other variant returns the raw state value. The state must hold the
 * type that each variant casts it to.
 */
package app.fortune

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.melsanix.data.study.Quiz
import com.melsanix.voca.lockscreen.LockscreenContent2
import app.adbanner.RewardComposables
import app.flow.collect.TtsManager
import app.horoscope.HoroscopeShareInfo
import app.reminder.ReminderHelper
import com.melsanix.voca.inapp.benefit.RewardInfo
import app.study.serializers.BookmarkWords
import app.speech.QuizLogEvent

@Suppress("UNCHECKED_CAST")
class FortuneStateLambda(
    private val variant: Int,
    private val state: State<*>,
) : () -> Any? {
    override fun invoke(): Any? {
        return if (variant == 0) {
            toSnapshotState()
        } else if (variant == 1) {
            toSnapshotState()
        } else if (variant == 2 || variant == 3 || variant == 4) {
            logQuizEvent()
            Unit
        } else {
            if (variant == 5) {
                RewardComposables.stateValue(state as State<RewardInfo?>)
            } else {
                state.value
            }
        }
    }

    /**
     * Variant 2 sends a QuizLogEvent carrying the quiz sentence. Variant 3 and any other variant
     * send a count item built from the quiz index. Variant 3 uses 0 when there is no index, while
     * the last branch passes the index on even when it is null.
     */
    fun logQuizEvent() {
        if (variant == 2) {
            val quiz = LockscreenContent2.readQuiz(state as State<Quiz?>)
            val sentence = quiz?.sentence ?: ""
            TtsManager.handleRequest(
                QuizLogEvent(
                    sentence,
                    (state.value as Quiz?)?.wordDetail?.tts,
                )
            )
        } else if (variant == 3) {
            // Only quizzes of type 1 are reported
            if (LockscreenContent2.readQuiz(state as State<Quiz?>)?.quizType == 1) {
                val quizIdx = (state.value as Quiz?)?.quizIdx ?: 0
                TtsManager.handleRequest(
                    ReminderHelper.newCountItem(
                        quizIdx,
                        (state.value as Quiz?)?.wordDetail?.tts,
                    )
                )
            }
        } else {
            val quiz = LockscreenContent2.readQuiz(state as State<Quiz?>)
            TtsManager.handleRequest(
                ReminderHelper.newCountItem(
                    quiz?.quizIdx,
                    (state.value as Quiz?)?.wordDetail?.tts,
                )
            )
        }
    }

    /**
     * Variant 0 takes the cached count, or 0 when nothing is cached; any other variant takes the
     * bookmark total, which may be null.
     */
    fun toSnapshotState(): MutableState<*> {
        return if (variant == 0) {
            mutableStateOf(
                FortuneStarComposables.readCacheState(state as State<HoroscopeShareInfo?>)?.count ?: 0
            )
        } else {
            mutableStateOf((state.value as BookmarkWords?)?.total)
        }
    }
}
