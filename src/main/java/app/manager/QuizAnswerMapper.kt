package app.manager

import bitflags.AdDisplayFailed
import bitflags.AdLoadStateFailed
import bitflags.AdLoadStateHidden
import bitflags.AdLoadStateIdle
import bitflags.AdLoadStateLoading
import bitflags.AdLoadStateNone
import bitflags.AdLoadStateRetrying
import bitflags.AdLoadStateShown
import bitflags.AdStateLoading
import bitflags.FlagSet2
import com.melsanix.data.study.Quiz
import com.melsanix.voca.lockscreen.SelectionState

/** Turns an ad state saved as its bits back into the state. */
object QuizAnswerMapper {
    private val states = listOf(
        AdLoadStateNone, AdLoadStateLoading, AdLoadStateRetrying, AdLoadStateIdle, AdLoadStateShown,
        AdDisplayFailed, AdLoadStateFailed, AdStateLoading, AdLoadStateHidden
    )

    /** Bits that match no state read as [AdLoadStateNone]. */
    fun fromValue(bits: Int): FlagSet2 = states.firstOrNull { it.bits == bits } ?: AdLoadStateNone

    /** An answer number already tried (in the quiz's answer_value) starts Disabled, any other Default. */
    fun answerFor(quiz: Quiz, number: Int): SelectionState =
        if (quiz.answer_value?.contains(number) == true) SelectionState.Disabled else SelectionState.Default
}
