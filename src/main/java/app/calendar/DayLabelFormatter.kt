/*
 * Labels a day with its short weekday name, or an empty label when the index is out of range.
 */
package app.calendar

import app.calendar3.CalendarDayInfo

private object DayLabelFormatter : (CalendarDayInfo) -> String
{
	override fun invoke(date: CalendarDayInfo): String
	{
		return shortWeekdayNames.getOrNull(date.dayOfWeek) ?: ""
	}
}
