package helpers

import app.calendar3.CalendarDayInfo

/** The day as the mission server's calendar writes it: "yyyy-MM-dd" (month counted from 1). */
fun CalendarDayInfo.formatDate(): String = String.format("%04d-%02d-%02d", year, month, day)
