package com.melsanix.voca.lockscreen

import com.melsanix.data.study.Quiz
import jalbeno.QuizAnswerState

// Handles today's quiz, drops the head of the mission list, shows the next quiz if any and clears the advancing flag.
internal object AdvanceQuizJob : suspend (LockscreenViewModel) -> Unit {
    override suspend fun invoke(model: LockscreenViewModel) {
        model.updateQuiz(model.quizState.value as Quiz)
        // The head is dropped only from a non-empty list, so an empty list stays unchanged.
        if (model.missionListState.value.isNotEmpty()) {
            model.missionListState.emit(model.missionListState.value.drop(1))
            if (model.missionListState.value.isNotEmpty()) {
                // Read after the drop, so the new head becomes both the current quiz and its hint.
                val nextQuiz = model.missionListState.value[0] as Quiz
                model.reviewQuiz.emit(nextQuiz)
                model.reviewQuizAnswerState.emit(QuizAnswerState(nextQuiz))
            }
        }
        // Cleared on every path, even when no quiz follows.
        model.quizAdvancingState.emit(false)
    }
}
