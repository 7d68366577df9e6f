/*
 * Draws the study card: a header with the total word count, a month switcher, and a Sunday-first
 * grid of that month's days. Each day is decorated from the mission calendar entry whose date
 * string matches it. The month is one remembered Calendar that moveMonth changes in place.
 * Reassigning the shown state is what makes the card recompose. Each month change passes that
 * month's first and last day, formatted by asDate, to onClickIcon, while the grid always draws
 * from the data currently passed in.
 */
package app.study.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calendar3.CalendarDayInfo
import app.calendar.DateBoxScope
import app.theme.AppFonts
import app.theme.ColorPalette
import com.melsanix.data.missions.MissionCalendar
import com.melsanix.voca.R
import util.CashFormatter
import java.util.Calendar

/**
 * The stats screen's study card: today's word count over the month's mission calendar. On entering
 * and on each month arrow it asks for the month's calendar through [onClickIcon] (first and last
 * day, "yyyy-MM-dd").
 */
@Composable
fun StudyStatsCard(
    modifier: Modifier = Modifier,
    totalWordCnt: Int,
    data: MissionCalendar,
    onClickIcon: (String, String?) -> Unit
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(ColorPalette.Tone08)
            .padding(20.dp)
    ) {
        Row {
            Text(
                text = stringResource(R.string.study_chart),
                modifier = Modifier.weight(1f),
                color = ColorPalette.Black,
                style = AppFonts.typography.subtitle1Bold
            )
            // The total is formatted by CashFormatter.decimalFormat, with the count word "개"
            // appended.
            Text(
                text = CashFormatter.decimalFormat.format(totalWordCnt) + "개",
                color = ColorPalette.Tone09,
                style = AppFonts.typography.subtitle1Bold
            )
        }
        // Pinned to day 1 so that adding months never clamps. For example, Jan 31 plus one month
        // would become Feb 28 and stay on the 28th afterwards. Day 1 also gives the first weekday
        // used for lead below.
        val month = remember { Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) } }
        // Changing month does not trigger recomposition by itself; this state copy does.
        var shown by remember { mutableStateOf(CalendarDayInfo(month)) }
        // The arrows move one month and ask for that month's calendar, first to last day.
        fun moveMonth(by: Int) {
            month.add(Calendar.MONTH, by)
            shown = CalendarDayInfo(month)
            // Cloned so that setting the last day leaves month on day 1. For February 2024,
            // getActualMaximum gives 29, so the range ends on the 29th.
            val last = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }
            onClickIcon(shown.asDate(), CalendarDayInfo(last).asDate())
        }
        // On entering, the card asks for the month it shows, as the calendar grid reports its range.
        LaunchedEffect(Unit) { moveMonth(0) }
        Row(modifier = Modifier.padding(top = 16.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.item_chevron_right),
                contentDescription = null,
                modifier = Modifier.rotate(180f).clickable { moveMonth(-1) }
            )
            // Zero-pads the month: year 2024, month 3 shows as "2024.03".
            Text(
                text = "%d.%02d".format(shown.year, shown.month),
                modifier = Modifier.padding(horizontal = 12.dp),
                style = AppFonts.typography.body1Bold
            )
            Icon(
                painter = painterResource(R.drawable.item_chevron_right),
                contentDescription = null,
                modifier = Modifier.clickable { moveMonth(1) }
            )
        }
        val today = CalendarDayInfo(Calendar.getInstance())
        // Days are looked up by their asDate string. An entry whose date is written any other way
        // never matches, and that day draws with null. With two entries for one date, the last one
        // wins.
        val states = data.calender.orEmpty().associateBy { it.date }
        // Counts the blank cells before day 1, since DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY
        // = 7. A month starting on Wednesday (4) gets lead 3; with 31 days, (3 + 31 + 6) / 7 gives
        // 5 rows.
        val lead = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        val days = month.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Weeks start on Sunday; each day shows its number over its completion fill, and its study check.
        for (week in 0 until (lead + days + 6) / 7) {
            Row {
                for (col in 0 until 7) {
                    // With lead 3, week 0 col 3 gives day 1. Cells outside 1..days stay as empty
                    // boxes, which keeps the columns aligned.
                    val day = week * 7 + col - lead + 1
                    Box(modifier = Modifier.weight(1f).height(40.dp), contentAlignment = Alignment.Center) {
                        if (day in 1..days) {
                            // col + SUNDAY makes column 0 Sunday, matching lead above.
                            val info = CalendarDayInfo(shown.year, shown.month, day, col + Calendar.SUNDAY)
                            val scope = DateBoxScope(this, today, info)
                            // Box stacks its children in order, so the fill is drawn under the
                            // number and the icon above it.
                            CalendarDayBackground.instance(scope, info, states[info.asDate()])
                            // Today's number stands white on its round marker.
                            Text(text = day.toString(), style = AppFonts.typography.caption1Regular.copy(color = if (info == today) ColorPalette.White else ColorPalette.Black))
                            CalendarDayIcon.instance(scope, info, states[info.asDate()])
                        }
                    }
                }
            }
        }
    }
}

/**
 * Formats a day as yyyy-MM-dd, the same form used for the onClickIcon range and for the data
 * lookup. Year 2024, month 3, day 5 gives "2024-03-05".
 */
internal fun CalendarDayInfo.asDate() = "%04d-%02d-%02d".format(year, month, day)

/** The ranking tooltip of the stats screen: what the "top N%" figure compares. */
@Composable
fun StatsTooltipContent() {
    // Static tooltip text with no parameters; the figure it explains is shown elsewhere.
    Text(
        text = "오늘 공부한 표현 수를 다른 사용자와 비교한 순위예요.",
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        style = AppFonts.typography.caption1Medium.copy(color = ColorPalette.White)
    )
}
