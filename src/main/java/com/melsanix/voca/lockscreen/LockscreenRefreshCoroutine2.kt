package com.melsanix.voca.lockscreen

/**
 * 화면 상태 업데이트 코루틴
 */
suspend fun LockscreenViewModel.refreshLockscreenState() {
    // isAudioPlayingState doubles as a guard: while a refresh is running, a second call returns at
    // once.
    if (isAudioPlayingState.value) return
    isAudioPlayingState.emit(true)

    val fetchData = lockscreenRepository.syncTodayQuizPoints()

    // On failure the guard is cleared too, so a later refresh can still run.
    if(fetchData.isFailure) {
        isHintShownState.emit(true)
        isAudioPlayingState.emit(false)
        return
    }
    val result = fetchData.getOrNull()

    result?.quizNextTime?.let{
        val date = timeFormat.parse(it)
        // A null parse result makes the countdown 0L.
        countdownState.emit(date?.time ?: 0L)
    }

    result?.quizTimeInterval?.let {
        timerSeconds.emit(it.toFloat())
    }

    // 보기가 3개 미만이고 정답이 보기에 없는 퀴즈만 남긴다
    val tabList =
        result?.quiz?.filter { quiz -> (quiz.answerValue?.size ?: 0) < 3 && quiz.answerValue?.contains(quiz.answer) != true }
            ?.let { arrayListOf(*it.toTypedArray()) }

    pendingTabState.emit(tabList)

    val nextQuiz = result?.quiz?.firstOrNull()
    processQuiz(nextQuiz)

    val eventDetail = result?.eventDetail
    if (eventDetail == null) {
        inputTextState.emit("")
    } else {
        inputTextState.emit(eventDetail.name ?: "")
        isTimerRunningState.emit(true)
        // A ticket count of zero leaves the hint and page-count states unchanged.
        if ((eventDetail.ticketCnt) != 0) {
            isHintEnabledState.emit(true)
            pageCountState.emit(eventDetail.ticketCnt)
        }
    }

    result?.eventList?.let {
        studyTabState.emit(it)
    }

    // Reached only on success. It clears the guard set at the start.
    isHintShownState.emit(false)
    isAudioPlayingState.emit(false)
}
