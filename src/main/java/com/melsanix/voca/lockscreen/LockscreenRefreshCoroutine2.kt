/*
 * Syncs today's quiz points through the repository and passes the result into the view model's
 * flows for the countdown, timer, pending tabs, current quiz, event data and study tabs; if the
 * sync fails, it only shows the hint.
 */
package com.melsanix.voca.lockscreen

/**
 * 화면 상태 업데이트 코루틴
 */
suspend fun LockscreenViewModel.refreshLockscreenState() {
    // isRefreshing doubles as a guard: while a refresh is running, a second call returns at
    // once.
    if (isRefreshing.value) return
    isRefreshing.emit(true)

    val fetchData = lockscreenRepository.syncTodayQuizPoints()

    if(fetchData.isFailure) {
        isHintShownState.emit(true)
        // Cleared before returning so the guard does not block later refreshes.
        isRefreshing.emit(false)
        return
    }
    val result = fetchData.getOrNull()

    result?.quiz_next_time?.let{
        val date = clockFormat.parse(it)
        countdownText.emit(date?.time ?: 0L)
    }

    result?.quiz_time_interval?.let {
        timerSecondsState.emit(it.toFloat())
    }

    // 보기가 3개 미만이고 정답이 보기에 없는 퀴즈만 남긴다
    val tabList =
        result?.quiz?.filter { quiz -> (quiz.answer_value?.size ?: 0) < 3 && quiz.answer_value?.contains(quiz.answer) != true }
            ?.let { arrayListOf(*it.toTypedArray()) }

    pendingTabState.emit(tabList)

    val nextQuiz = result?.quiz?.firstOrNull()
    // Passes null when the quiz list is empty or missing.
    updateQuiz(nextQuiz)

    val eventDetail = result?.event_detail
    if (eventDetail == null) {
        inputTextState.emit("")
    } else {
        inputTextState.emit(eventDetail.name ?: "")
        isTimerRunningState.emit(true)
        // A ticket count of 0 leaves hint-enabled and page count at their previous values.
        if ((eventDetail.ticket_cnt) != 0) {
            isHintEnabledState.emit(true)
            pageCountState.emit(eventDetail.ticket_cnt)
        }
    }

    result?.event_list?.let {
        studyTabState.emit(it)
    }

    isHintShownState.emit(false)
    isRefreshing.emit(false)
}
