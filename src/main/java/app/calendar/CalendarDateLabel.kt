/*
 * Gives a day's short weekday name; empty for out-of-range indexes.
 */
package app.calendar

import app.calendar3.CalendarDayInfo

object CalendarDateLabel: (CalendarDayInfo) -> String {
    override fun invoke(dayInfo: CalendarDayInfo): String {
        return shortWeekdayNames.getOrNull(dayInfo.dayOfWeek) ?: ""
    }
}
