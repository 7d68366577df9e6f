/*
 * Overlays a check icon on a calendar day where compareDate against todayDate is zero or less and
 * the item reports at least one consecutive study day.
 */
package app.mission.ui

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

@Composable
fun DateBoxScope.DayCheckIcon(
    dayInfo: CalendarDayInfo,
    item: MissionCalendarItemState?
) {
    if (dayInfo.compareDate(todayDate) <= 0) {
        // A null item counts as 0 days, so no icon appears; a streak of 1 or more shows the icon.
        if ((item?.consecutive_study_days ?: 0) > 0) {
            // The icon has no content description, and its start and bottom padding shift it off
            // centre.
            Icon(
                painter = painterResource(id = R.drawable.item_check_line),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start = 4.dp, bottom = 2.dp),
                tint = Color(0x99008900)
            )
        }
    }
}
