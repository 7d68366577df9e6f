package app.study.stats

import app.calendar3.CalendarDayInfo

/** 두 날짜를 받아 아무 동작도 하지 않는 핸들러 */
object NoOpDateRangeHandler : (CalendarDayInfo, CalendarDayInfo) -> Unit {
    /**
     * Both ends of the range are ignored, and nothing is recorded.
     */
    override fun invoke(p1: CalendarDayInfo, p2: CalendarDayInfo) {}
}
