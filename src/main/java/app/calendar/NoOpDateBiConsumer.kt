package app.calendar

import app.calendar3.CalendarDayInfo

/**
 * Ignores both dates. Unlike onSelect, the end date here is non-null.
 */
object NoOpDateBiConsumer:(startDate:CalendarDayInfo,endDate:CalendarDayInfo)->Unit{
    override fun invoke(startDate: CalendarDayInfo, endDate: CalendarDayInfo) {

    }

}
