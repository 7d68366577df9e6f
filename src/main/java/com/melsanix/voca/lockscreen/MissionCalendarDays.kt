package com.melsanix.voca.lockscreen

import com.melsanix.data.missions.MissionCalendar
import com.melsanix.data.missions.MissionCalendarItemState

/** The calendar's days under the Java getter name its readers use. */
internal fun MissionCalendar.getCalender(): List<MissionCalendarItemState>? = calender
