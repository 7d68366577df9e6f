/*
 * Draws the background layer inside a calendar date box, based on a day and its optional mission
 * state. Today gets a black 26dp circle in the centre of the box. Days whose compareDate result
 * against todayDate is below zero fill the whole box with a rounded rectangle, coloured by how
 * many missions were completed. Any other day draws nothing.
 */
package app.study.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.calendar.DateBoxScope
import app.calendar3.CalendarDayInfo
import app.theme.ColorPalette
import app.mission.colors.MissionLevel1Color
import app.mission.colors.MissionLevel2Color
import app.mission.colors.MissionLevel3Color
import com.melsanix.data.missions.MissionCalendarItemState

object CalendarDayBackground {
    /**
     * A null state is allowed. For today it is ignored, and for earlier days it counts as zero
     * completions.
     */
    val instance: @Composable DateBoxScope.(CalendarDayInfo, MissionCalendarItemState?) -> Unit =
        { dayInfo, state ->
            val isToday = dayInfo == todayDate
            if (isToday) {
                // RoundedCornerShape(50) rounds each corner by half of the 26dp side, which turns
                // the square box into a circle.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(26.dp)
                        .background(
                            color = Color.Black,
                            shape = RoundedCornerShape(50)
                        )
                )
            } else if (dayInfo.compareDate(todayDate) < 0) {
                val modifier = Modifier.align(Alignment.Center).fillMaxSize()
                // With no state the count becomes 0, so the day takes the transparent branch and
                // shows no tint.
                val count = state?.mission_complete_cnt ?: 0
                // Past days are tinted by how many missions were completed.
                Box(
                    modifier = modifier.background(
                        color = when {
                            // Zero or a negative count gives a transparent fill. One gives level
                            // 1, two gives level 2, and three or more gives level 3, because a
                            // count of 2 is taken by the branch above.
                            count <= 0 -> Color.Transparent
                            count == 1 -> MissionLevel1Color
                            count == 2 -> MissionLevel2Color
                            count >= 2 -> MissionLevel3Color
                            else -> ColorPalette.Tone17
                        },
                        shape = RoundedCornerShape(5.dp)
                    )
                )
            }
        }
}
