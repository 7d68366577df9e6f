/*
 * Grades the option the user picked against the quiz answer, then briefly shows that option as
 * selected before disabling it.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.CoroutineScope

import com.melsanix.data.study.Quiz
import kotlinx.coroutines.delay

class QuizRefreshCoroutine(
    private val quizId: Int,
    private val quiz: Quiz,
    private val viewModel: LockscreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val answer = quiz.answer
        val quizIdx = quiz.quiz_idx ?: 0
        // A null answer counts as wrong, and a null quiz_idx becomes 0. With answer 3 and quizId 3
        // the answer is graded correct.
        if (answer == null || answer != quizId) viewModel.handleWrongAnswer(quizIdx)
        else viewModel.handleCorrectAnswer(quizIdx)
        val updated = viewModel.quizAnswerState.value?.selectAnswer(quizId)
        viewModel.quizAnswerState.emit(updated)
        // The selected state stays visible for 100 ms before the disabled state replaces it.
        delay(100L)
        viewModel.quizAnswerState.emit(updated?.disableSelected())
    }
}
