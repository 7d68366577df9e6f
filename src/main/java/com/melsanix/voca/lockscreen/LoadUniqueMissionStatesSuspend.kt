package com.melsanix.voca.lockscreen

import app.calendar3.CalendarDayInfo
import helpers.formatDate
import com.facebook.applinks.b_2

private suspend fun LoadUniqueMissionStatesSuspend(gptSetting: LockscreenViewModel, prefs: CalendarDayInfo, navPrefs: CalendarDayInfo) {
    val sortedList =
        gptSetting.getMissionCalendarUseCase.fetchByKey(prefs.formatDate(), navPrefs.formatDate())
            .getOrNull()?.getCalender()?.toMutableList() ?: mutableListOf()
    sortedList.addAll(b_2.x(gptSetting.missionStatusState))
    // distinctBy keeps the first entry per date, so fetched entries win over the existing ones.
    val result = sortedList.distinctBy { it.date }
    gptSetting.missionStatusState.value = result
}
