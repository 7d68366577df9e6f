package app.calendar

import app.calendar3.CalendarDayInfo

/**
 * Day content slots that draw nothing; every variant behaves the same.
 */
class DayContentLambda(private val kind: Int)
{
	/**
	 * Ignores kind, appComponent and date, so every variant has no effect.
	 */
	fun renderDayContent(appComponent: DateBoxScope, date: CalendarDayInfo) {}

	companion object
	{
		val ZERO = DayContentLambda(0)

		val ONE = DayContentLambda(1)

		val TWO = DayContentLambda(2)
	}
}
