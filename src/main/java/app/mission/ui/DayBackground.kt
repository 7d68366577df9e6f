/*
 * Paints a rounded square behind a calendar day, with a colour set by how many missions were
 * completed that day. It draws this only for days where compareDate against todayDate returns zero
 * or less.
 */
package app.mission.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.calendar.DateBoxScope
import app.calendar3.CalendarDayInfo
import app.mission.colors.MissionLevel1Color
import app.mission.colors.MissionLevel2Color
import app.mission.colors.MissionLevel3Color
import app.theme.ColorPalette.Tone18
import com.melsanix.data.missions.MissionCalendarItemState

@Composable
fun DateBoxScope.DayBackground(
    dayInfo: CalendarDayInfo,
    item: MissionCalendarItemState?
) {
    // Days that fail this check get no Box at all, not even a transparent one.
    if (dayInfo.compareDate(todayDate) <= 0) {
        // A missing item counts as 0 completions, which gives Color.Transparent. Counts of 1 and 2
        // map to the first two levels, and a count of 3 or more, such as 5, misses both cases and
        // reaches the >= 2 branch, which gives MissionLevel3Color.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize()
                .background(
                    color = when (item?.mission_complete_cnt ?: 0) {
                        1 -> MissionLevel1Color
                        2 -> MissionLevel2Color
                        else -> when {
                            (item?.mission_complete_cnt ?: 0) >= 2 -> MissionLevel3Color
                            (item?.mission_complete_cnt ?: 0) <= 0 -> Color.Transparent
                            else -> Tone18
                        }
                    },
                    shape = RoundedCornerShape(10.dp)
                )
        )
    }
}
