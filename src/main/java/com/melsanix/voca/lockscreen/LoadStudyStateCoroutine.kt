/*
 * Loads today's study words from the lockscreen repository and spreads their fields over the view
 * model's state flows. isReviewModeState serves as a busy flag: it is set first and cleared at the
 * end, so a call made while a load runs returns at once. A failed load raises isHintShownState
 * instead.
 */
package com.melsanix.voca.lockscreen

import androidx.lifecycle.viewModelScope
import com.melsanix.data.study.TodayStudyWordList
import kotlinx.coroutines.launch

suspend fun loadStudyState(viewModel: LockscreenViewModel) {
    if (!viewModel.isReviewModeState.value) {
        viewModel.isReviewModeState.emit(true)
        val syncResult = viewModel.lockscreenRepository.syncTodayStudyWords()
        if (syncResult.isSuccess) {
            val data = syncResult.getOrNull() as TodayStudyWordList?
            viewModel.viewModelScope.launch {
                viewModel.refreshLockscreenState()
            }
            val selected = mutableListOf<Int>()
            val items = data?.today_study_tab_list
            val firstTab = if (!items.isNullOrEmpty() && data != null) {
                items[0]
            } else {
                null
            }
            firstTab?.tab_data_list?.let { words ->
                for (item in words) {
                    if (item.is_bookmark) {
                        // Only bookmarked words of the first tab are preselected, and a missing
                        // word_idx becomes 0.
                        selected.add(item.word_idx ?: 0)
                    }
                }
                viewModel.selectedQuizState.emit(selected)
            }
            viewModel.todayStudyWordList.emit(data)
            viewModel.setLoading(data?.quiz_review_status ?: false)
            viewModel.quizIndex.emit(data?.horoscope_status ?: 0)
            viewModel.isAnimatingState.emit(data?.coupang_available ?: false)
            // Today's data is refreshed only for an explicit false; a null list or a null status
            // skips it.
            if (data?.quiz_review_status == false) {
                viewModel.refreshTodayData()
            }
            viewModel.scoreState.emit(data?.quiz_review_total_user_cnt ?: 0)
            viewModel.bagStatuses.emit(data?.quiz_review_user_profile_img ?: listOf())
            viewModel.isHintShownState.emit(false)
            viewModel.isReviewModeState.emit(false)
        }
        if (syncResult.exceptionOrNull() != null) {
            viewModel.isHintShownState.emit(true)
            viewModel.isReviewModeState.emit(false)
        }
    }
}
