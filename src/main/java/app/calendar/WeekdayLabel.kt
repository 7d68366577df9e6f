/*
 * Labels a cell with the Korean short weekday name for info.dayOfWeek. It colours the label by
 * comparing that weekday number with todayDate.dayOfWeek, not by comparing full dates.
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
import java.text.DateFormatSymbols
import java.util.Locale

@Composable
internal fun DateBoxScope.WeekdayLabel(info: CalendarDayInfo) {
    // shortWeekdays follows the Calendar numbering, Sunday at 1 through Saturday at 7. So
    // dayOfWeek must use that scale, and an index outside the array throws.
    Text(
        text = DateFormatSymbols(Locale.KOREA).shortWeekdays[info.dayOfWeek],
        modifier = Modifier.align(Alignment.Center),
        style = TextStyle(
            color = when {
                // Only weekday numbers are compared. With today at 4, days 1–3 get Color.Black and 5–7
                // get gray.
                todayDate.dayOfWeek == info.dayOfWeek -> Color.White
                todayDate.dayOfWeek > info.dayOfWeek -> Color.Black
                else -> Color(0xFF999999)
            },
            fontSize = 12.toDpValue(),
            fontWeight = FontWeight(400),
        )
    )
}
