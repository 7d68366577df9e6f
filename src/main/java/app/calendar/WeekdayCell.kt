package app.calendar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.calendar2.CalendarComponent
import app.calendar2.CalendarParentItemImpl
import app.calendar3.CalendarDayInfo

/**
 * One cell of a calendar's weekday header row: the header component's layout slot around its item
 * content for [info] (only dayOfWeek set), with nothing bound to it.
 */
@Composable
internal fun RowScope.WeekdayCell(
    component: CalendarComponent,
    todayDate: CalendarDayInfo,
    currentDate: CalendarDayInfo,
    info: CalendarDayInfo,
) {
    (component.layoutBind as CalendarParentItemImpl).calendarParentItem(this) {
        component.itemBind.itemContent(DateBoxScope(this, todayDate, currentDate), info, null)
    }
}
