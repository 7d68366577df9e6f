/*
 * Draws a calendar day's number centred in its cell, in black when todayDate.compareDate(info)
 * returns zero or more and in gray otherwise, at regular weight.
 */
package app.calendar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.calendar3.CalendarDayInfo

@Composable
internal fun DateBoxScope.DayNumberText(info: CalendarDayInfo) {
    Text(
        text = info.day.toString(),
        modifier = Modifier.align(Alignment.Center),
        style = TextStyle(
            color = if(todayDate.compareDate(info) >= 0){
                // Zero already counts as black here, while SelectedDayText needs a strictly
                // positive result.
                Color.Black
            }else{
                Color(0xFF999999)
            },
            fontSize = 12.toDpValue(),
            fontWeight = FontWeight(400),
        )
    )
}
