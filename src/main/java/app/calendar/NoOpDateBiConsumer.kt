/*
 * A date-range callback that ignores both dates and does nothing.
 */
package app.calendar

import app.calendar3.CalendarDayInfo

object NoOpDateBiConsumer:(CalendarDayInfo, CalendarDayInfo)->Unit{
    override fun invoke(startDate: CalendarDayInfo, endDate: CalendarDayInfo) {

    }

}
