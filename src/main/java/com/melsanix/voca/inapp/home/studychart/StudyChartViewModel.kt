/*
 * Holds the study chart's mission calendar as a StateFlow. It starts as an empty MissionCalendar()
 * and is replaced only when a fetch in getWordCnt succeeds.
 */
package com.melsanix.voca.inapp.home.studychart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melsanix.data.missions.MissionCalendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import paging.PagedFetcher

class StudyChartViewModel(
    private val getMissionCalendarUseCase: PagedFetcher,
) : ViewModel() {

    private val _missionCalendar = MutableStateFlow(MissionCalendar())
    val missionCalendar: StateFlow<MissionCalendar> get() = _missionCalendar

    /** Loads the calendar between [from] and [to]; a failed or token-less request keeps the last one. */
    fun getWordCnt(from: String, to: String?) {
        viewModelScope.launch {
            // A null to becomes an empty string key. A null result, or a success that carries
            // null, emits nothing.
            getMissionCalendarUseCase.fetchByKey(from, to.orEmpty())?.onSuccess { it?.let { calendar -> _missionCalendar.emit(calendar) } }
        }
    }

}
