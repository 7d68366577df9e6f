/*
 * Draws a check-mark icon in the top-end corner of a calendar date box. It appears only for days
 * whose compareDate result against todayDate is below zero and whose consecutive_study_days value
 * is positive. Today and every other day show no icon.
 */
package app.study.stats

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.calendar.DateBoxScope
import app.calendar3.CalendarDayInfo
import com.melsanix.data.missions.MissionCalendarItemState
import com.melsanix.voca.R

object CalendarDayIcon {
    val instance: @Composable DateBoxScope.(CalendarDayInfo, MissionCalendarItemState?) -> Unit =
        { dayInfo, state ->
            if (dayInfo.compareDate(todayDate) < 0) {
                // A null state is read as a zero streak, so a day without data shows no check.
                val streakDays = state?.consecutive_study_days ?: 0
                if (streakDays > 0) {
                    // The tint 0x99008900 is ARGB green with partial alpha. The top and end
                    // padding keeps the mark away from the corner edges.
                    Icon(
                        painter = painterResource(R.drawable.item_check_line),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.TopEnd)
                            .padding(top = 7.dp, end = 4.dp),
                        tint = Color(0x99008900)
                    )
                }
            }
        }
}
