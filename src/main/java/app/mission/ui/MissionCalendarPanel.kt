/*
 * Builds the mission calendar by giving CalendarGrid two CalendarComponent setups: one made from
 * shared ComposeLambdas and ListLambdas, and one that renders mission days. The second wraps each
 * cell in RowBoxContent, draws DayBackground as the detail and DayCheckIcon as the footer. It
 * supplies the caller's MissionCalendarItemState list through its list lambda.
 */
package app.mission.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.calendar.CalendarGrid
import app.calendar.ComposeLambdas
import app.calendar.EmptyFooter
import app.calendar.ListLambdas
import app.calendar3.CalendarDayInfo
import app.calendar2.CalendarComponent
import app.calendar2.CalendarParentItemImpl
import app.calendar2.CalendarItemBind
import app.calendar3.CalendarDayInfo as DayInfo
import com.melsanix.data.missions.MissionCalendarItemState
import java.util.Calendar

@Composable
fun MissionCalendar(
    modifier: Modifier = Modifier,
    list: List<MissionCalendarItemState> = listOf(),
    onDayClick: (
        DayInfo,
        DayInfo
    ) -> Unit = { _, _ -> },
    onEmpty: () -> Unit = {}
) {
    Box(contentAlignment = Alignment.Center) {
        // currentMonth is rebuilt from Calendar.getInstance() on each recomposition, so the grid
        // follows the device's current date in the default time zone. onDayClick is passed through
        // unchanged.
        CalendarGrid(
            modifier = modifier,
            currentMonth = CalendarDayInfo(Calendar.getInstance()),
            onDayClick = onDayClick,
            list = CalendarComponent(
                CalendarParentItemImpl(
                    parent = ComposeLambdas.homeLambda
                ),
                CalendarItemBind(
                    detail = ComposeLambdas.detailLambda,
                    header = ListLambdas.headerLambda,
                    footer = EmptyFooter
                )
            ),
            list2 = CalendarComponent(
                CalendarParentItemImpl(
                    parent = { RowBoxContent(it) }
                ),
                CalendarItemBind(
                    detail = { dayInfo, item -> DayBackground(dayInfo, item) },
                    header = ListLambdas.altHeaderLambda,
                    footer = { dayInfo, item -> DayCheckIcon(dayInfo, item) },
                    list = { list }
                )
            )
        )
    }
}
