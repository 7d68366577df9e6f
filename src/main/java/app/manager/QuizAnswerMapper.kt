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

/** Turns an ad state saved as its bits back into the state. */
object QuizAnswerMapper {
    private val states = listOf(
        AdLoadStateNone, AdLoadStateLoading, AdLoadStateRetrying, AdLoadStateIdle, AdLoadStateShown,
        AdDisplayFailed, AdLoadStateFailed, AdStateLoading, AdLoadStateHidden
    )

    /** Bits that match no state read as [AdLoadStateNone]. */
    fun fromValue(bits: Int): FlagSet2 = states.firstOrNull { it.bits == bits } ?: AdLoadStateNone
}
