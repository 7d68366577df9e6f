/*
 * Replaces the current quiz and its derived state in the view model.
 */
package com.melsanix.voca.lockscreen

import com.melsanix.data.study.Quiz
import jalbeno.QuizAnswerState

suspend fun LockscreenViewModel.updateQuiz(quizData: Quiz?) {
    removeAdStateConfigWithCoroutineUseCase.deleteKey("interstitial_point_double_state_config")

    // The phase returns to Quiz only when the queue log index changes, so a refreshed copy of the
    // same quiz keeps its current phase.
    if (quizData?.quiz_daily_queue_log_idx != quizState.value?.quiz_daily_queue_log_idx) quizPhase.value = QuizPhase.Quiz
    quizState.value = quizData
    quizAnswerState.value = quizData?.let { QuizAnswerState(it) }

    // The ad counts as shown when a 2x value exists or the 2x status is true; a null quiz always
    // gives false.
    val showQuizBonusFlag = quizData?.quiz_cash_2x_value == null && !(quizData?.quiz_cash_2x_status ?: false)
    isAdShownState.value = quizData != null && !showQuizBonusFlag

    setNowQuizVisibleIdxUseCase(quizData?.quiz_daily_queue_log_idx)

    if(quizData?.answer_cnt == chanceCountState.value.value) {
        // Do nothing
    } else {
        // 값이 다른 경우에만 갱신
        updateChanceCount(quizData?.answer_cnt ?: 0, false)
    }
}
