/*
 * Holds the selection state of a quiz's four answer slots as an immutable value. It is first built
 * from a Quiz through QuizAnswerMapper, and each tap produces a new copy. selectAnswer always runs
 * disableSelected first, so at most one slot is Selected afterwards. For example, (Selected,
 * Default, Default, Default).selectAnswer(2) gives (Disabled, Selected, Default, Default).
 */
package jalbeno

import app.manager.QuizAnswerMapper
import com.melsanix.data.study.Quiz
import com.melsanix.voca.lockscreen.SelectionState

data class QuizAnswerState(
    val answer1: SelectionState,
    val answer2: SelectionState,
    val answer3: SelectionState,
    val answer4: SelectionState
) {
    /**
     * Slots are numbered 1 to 4, matching the numbers that selectAnswer takes.
     */
    constructor(quiz: Quiz) : this(
        answer1 = QuizAnswerMapper.answerFor(quiz, 1),
        answer2 = QuizAnswerMapper.answerFor(quiz, 2),
        answer3 = QuizAnswerMapper.answerFor(quiz, 3),
        answer4 = QuizAnswerMapper.answerFor(quiz, 4)
    )

    // Disables the current selection, then selects the given answer if it is still in its default state.
    fun selectAnswer(number: Int): QuizAnswerState {
        // Only a Default slot can become Selected. Choosing a Disabled slot leaves it Disabled.
        fun selectAnswer(selection: SelectionState): SelectionState {
            return if (selection == SelectionState.Default) SelectionState.Selected else selection
        }
        // The disabled copy becomes the receiver, so both copy and answerN refer to it and not to
        // the original. A number outside 1 to 4 still disables the current selection.
        return disableSelected().run {
            when (number) {
                1 -> copy(
                    answer1 = selectAnswer(answer1)
                )
                2 -> copy(
                    answer2 = selectAnswer(answer2)
                )
                3 -> copy(
                    answer3 = selectAnswer(answer3)
                )
                4 -> copy(
                    answer4 = selectAnswer(answer4)
                )
                else -> this
            }
        }
    }

    /**
     * Turns every Selected slot into Disabled and leaves all other states unchanged.
     */
    fun disableSelected(): QuizAnswerState {
        fun disableSelected(selection: SelectionState): SelectionState {
            return if (selection == SelectionState.Selected) SelectionState.Disabled else selection
        }
        return QuizAnswerState(
            answer1 = disableSelected(answer1),
            answer2 = disableSelected(answer2),
            answer3 = disableSelected(answer3),
            answer4 = disableSelected(answer4)
        )
    }
}
