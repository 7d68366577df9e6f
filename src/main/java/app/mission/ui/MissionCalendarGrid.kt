package app.mission.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.DateBoxScope
import app.calendar.shortWeekdayNames
import app.calendar3.CalendarDayInfo
import app.study.stats.MissionFinder
import com.melsanix.data.missions.MissionCalendarItemState
import java.util.Calendar

/**
 * The drawer's month of study days, written plainly for the decompiled calendar grid that
 * MissionCalendarPanel.kt calls: the month of the device clock from the Sunday of the week that
 * holds the 1st, weekday names, then each day as a square cell with its completion fill
 * ([DayBackground]), its number and its streak check ([DayCheckIcon]), bound to its entry of [list]
 * by date. On entering it reports the first and last day shown through [onDayClick], as the grid
 * does, so that the caller loads that range.
 */
@Composable
fun MissionCalendar(
    modifier: Modifier = Modifier,
    list: List<MissionCalendarItemState> = listOf(),
    onDayClick: (CalendarDayInfo, CalendarDayInfo) -> Unit = { _, _ -> },
    @Suppress("UNUSED_PARAMETER") onEmpty: () -> Unit = {},
) {
    val today = CalendarDayInfo(Calendar.getInstance())
    val days = remember(today) {
        val calendar = Calendar.getInstance()
        val first = (calendar.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        val start = (first.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY) }
        // The month's days plus the leading days of the previous month, rounded past the next week.
        val size = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) +
            if (start.get(Calendar.MONTH) != calendar.get(Calendar.MONTH))
                start.getActualMaximum(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH) else 0
        (0 until 7 - size % 7 + size).map { x -> CalendarDayInfo((start.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, x) }) }
    }
    LaunchedEffect(days) { onDayClick(days.first(), days.last()) }
    val finder = MissionFinder(list, 0)
    Box(contentAlignment = Alignment.Center) {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row {
                for (x in Calendar.SUNDAY..Calendar.SATURDAY) {
                    Box(Modifier.weight(1f).height(36.dp), contentAlignment = Alignment.Center) {
                        Text(shortWeekdayNames[x], style = TextStyle(color = Color(0xFF999999), fontSize = 12.sp))
                    }
                }
            }
            for (week in days.chunked(7)) {
                Row {
                    for (day in week) {
                        RowBoxContent {
                            val scope = DateBoxScope(this, today, day)
                            val item = finder.findMissionForDate(day)
                            scope.DayBackground(day, item)
                            Text(
                                text = day.day.toString(),
                                modifier = Modifier.align(Alignment.Center),
                                style = TextStyle(
                                    color = if (today.compareDate(day) >= 0) Color.Black else Color(0xFF999999),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(400),
                                ),
                            )
                            scope.DayCheckIcon(day, item)
                        }
                    }
                }
            }
        }
    }
}
