/*
 * Holds a date's year, month, day and weekday, and sorts dates by year, then month, then day,
 * ignoring the weekday.
 */
package app.calendar3

import java.util.Calendar

data class CalendarDayInfo(val year: Int, val month: Int, val day: Int, val dayOfWeek: Int): Comparable<CalendarDayInfo> {
    /**
     * Calendar months start at 0, so January is stored as 1.
     */
    constructor(calendar: Calendar) : this(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DAY_OF_MONTH),
        calendar.get(Calendar.DAY_OF_WEEK),
    )
    fun compareDate(other: CalendarDayInfo): Int {
        return compareValuesBy(this, other,
            CalendarDayInfo::year,
            CalendarDayInfo::month,
            CalendarDayInfo::day
        )
    }

    override fun compareTo(other: CalendarDayInfo): Int {
        return this.compareDate(other)
    }
}
