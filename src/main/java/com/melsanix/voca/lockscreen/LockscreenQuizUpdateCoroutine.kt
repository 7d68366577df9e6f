package com.melsanix.voca.lockscreen

import com.melsanix.data.study.Quiz
import jalbeno.QuizAnswerState

suspend fun LockscreenViewModel.updateQuiz(quizData: Quiz?) {
    removeAdStateConfig["interstitial_point_double_state_config"]

    todayQuizState.value = quizData
    quizOptionsState.value = QuizAnswerState(data = quizData)
    answerResultState.value = QuizPhase.Quiz

    // True when there is no 2x cash value and no 2x status, including a null quiz.
    val showQuizBonusFlag = quizData?.quizCash2xValue == null && !(quizData?.quizCash2xStatus ?: false)
    // So the ad flag is set only for a quiz with a 2x value or status.
    isAdShownState.value = quizData != null && !showQuizBonusFlag

    setNowQuizVisibleIdxUseCase(quizData?.quizDailyQueueLogIdx)

    if(quizData?.answerCnt == chanceCountState.value.data) {
        // Do nothing
    } else {
        // 값이 다른 경우에만 갱신
        updateChanceAndAnswerState(quizData?.answerCnt ?: 0, false)
    }
}
