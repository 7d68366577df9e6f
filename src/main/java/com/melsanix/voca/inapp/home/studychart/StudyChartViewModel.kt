package com.melsanix.voca.inapp.home.studychart

import androidx.lifecycle.ViewModel
import mission.MissionCalendarDefaults
import paging.PagedFetcher
import states.mutableStateOf

class StudyChartViewModel(
    private val getMissionCalendarUseCase: PagedFetcher,
) : ViewModel() {

    /**
     * Starts at the Empty default rather than null, so readers never need a null check.
     */
    val missionCalendar = mutableStateOf(MissionCalendarDefaults.Empty)

}
