/*
 * A two-day callback that accepts both days and does nothing.
 */
package app.calendar

import app.calendar3.CalendarDayInfo

private object NoOpSelectionListener : (CalendarDayInfo, CalendarDayInfo) -> Unit
{
	override fun invoke(p1: CalendarDayInfo, p2: CalendarDayInfo)
	{
	}
}
