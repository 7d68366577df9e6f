/*
 * Merges the mission calendar fetched for the range between two dates into missionStatusState. A
 * failed or empty fetch leaves only the current entries.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.flow.first
import app.calendar3.CalendarDayInfo
import helpers.formatDate

internal suspend fun LoadUniqueMissionStatesSuspend(gptSetting: LockscreenViewModel, prefs: CalendarDayInfo, navPrefs: CalendarDayInfo) {
    val sortedList =
        gptSetting.getMissionCalendarUseCase.fetchByKey(prefs.formatDate(), navPrefs.formatDate())
            .getOrNull()?.getCalender()?.toMutableList() ?: mutableListOf()
    sortedList.addAll(gptSetting.missionStatusState.first())
    // distinctBy keeps the first entry for each date, so fetched entries win: fetched D=A plus
    // existing D=B gives D=A.
    val result = sortedList.distinctBy { it.date }
    gptSetting.missionStatusState.value = result
}
