/*
 * Suspends for the first emitted today-study list and stores a saved tab index that stays within
 * the first tab's word count.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.flow.first
import com.melsanix.data.study.TodayStudyWordList

suspend fun LockscreenViewModel.loadTodayWordCount(
    index: Int
) {
    val todayStudyWordList: TodayStudyWordList? = todayStudyWordList.first()
    val todayStudyTab = todayStudyWordList?.today_study_tab_list?.firstOrNull()
    val todayStudyWordCount = todayStudyTab?.tab_data_list?.size ?: 0
    // With 3 words, an index of 2 is kept, but an index of 5 becomes 0.
    val defaultTabIdx = if (todayStudyWordCount > index) {
        index
    } else {
        0
    }
    savedTabIndexState.value = defaultTabIdx
}
