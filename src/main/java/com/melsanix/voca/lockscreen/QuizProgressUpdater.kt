/*
 * Scores a quiz choice. A correct pick resets the review chance counter and launches the money bag
 * loader, and a wrong pick increments it. The answer state then briefly shows the selection before
 * it is disabled.
 */
package com.melsanix.voca.lockscreen

import androidx.lifecycle.viewModelScope
import app.data.serializer.DrawerStateValue
import com.melsanix.data.study.Quiz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import jalbeno.QuizAnswerState

class QuizProgressUpdater(
    private val quiz: Quiz,
    private val quizId: Int,
    private val model: LockscreenViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = update()

    suspend fun update() {
        // A null answer always counts as wrong. For example, a counter at 2 becomes 3 after a
        // wrong pick.
        if (quiz.answer != null && quiz.answer == quizId) {
            model.reviewChanceCount.emit(DrawerStateValue(0, false))
            model.viewModelScope.launch(block = LockscreenMoneyBagLoader(model))
        } else {
            // The current value must be a DrawerStateValue that holds an Int, or the cast throws.
            model.reviewChanceCount.emit(
                DrawerStateValue((model.reviewChanceCount.value as DrawerStateValue).value as Int + 1, false)
            )
        }

        // Show the chosen answer, then clear the selection after a short pause
        val current = model.reviewQuizAnswerState.value as QuizAnswerState?
        val selected = current?.let { it.selectAnswer(quizId) }
        model.reviewQuizAnswerState.emit(selected)
        delay(100)
        model.reviewQuizAnswerState.emit(selected?.disableSelected())
    }
}
